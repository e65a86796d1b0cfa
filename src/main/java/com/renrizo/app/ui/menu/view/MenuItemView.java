/*
 * A drawer menu row that inflates its own layout and takes its label, icon pair and bottom divider
 * from an integer layout attribute that is mapped to MenuItemType. The constructor builds the
 * binding before reading attributes, because the attribute switch writes straight into the bound
 * views. setActive flips the icon, label colour and arrow between the base and active looks. Only
 * MAP starts active. A tap hands the view to the MainDrawerController set through setMenuManager,
 * which decides what becomes active.
 */
package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.AttributeIds;
import com.renrizo.app.binding.MenuItemBinding;
import com.renrizo.app.ui.drawer.MainDrawerController;

public class MenuItemView extends LinearLayout implements View.OnClickListener {

    private MenuItemBinding binding;

    /**
     * Index 0 holds the base icon and index 1 the active icon, as setActive reads them. Both stay
     * 0 when no type matched.
     */
    private int[] iconIds = new int[2];

    /**
     * Null when the view has no attributes or the attribute value matches no constant.
     */
    private MenuItemType type;

    /**
     * Null until setMenuManager is called, and taps do nothing until then.
     */
    private MainDrawerController menuManager;

    /**
     * The layout attribute stores these explicit numbers, not the ordinals. Reordering the
     * constants keeps the mapping, but changing a number does not.
     */
    public enum MenuItemType
    {
        MAP(0),
        SEARCH(1),
        NEAR_ME(2),
        NETWORKS_LIST(3),
        ABOUT(4),
        LEGAL(5),
        SUPPORT(6),
        LOGIN_SSO(7),
        CREATE_ACCOUNT(8);

        private int value;

        MenuItemType(int val)
        {
            value = val;
        }

        /**
         * Linear search over all constants. Any value without a match, including the -1 default
         * used below, gives null.
         */
        public static MenuItemType fromValue(int value)
        {
            for (MenuItemType type : values())
            {
                if (type.value == value)
                {
                    return type;
                }
            }
            return null;
        }
    }

    public MenuItemType getType() {
        return type;
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must run before readAttributes, whose switch sets text on binding views.
        initBinding();
        readAttributes(attrs);
    }

    private void initBinding()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        binding = MenuItemBinding.inflate(inflater, this, true);

        // The row itself listens, so a tap anywhere on it counts.
        setOnClickListener(this);
    }

    /** Получшение аттрибутов разметки */
    private void readAttributes(AttributeSet attrs)
    {
        // Defaults that a case can override: inactive, with the bottom divider shown.
        boolean active = false;
        boolean showBottom = true;

        if (attrs != null)
        {
            // The type is read at index 20 of the AttributeIds.wideIds array; when it is absent
            // the value is -1, which fromValue turns into null.
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttributeIds.wideIds);
            int typeValue = a.getInt(20, -1);
            type = MenuItemType.fromValue(typeValue);
            if (type != null)
            {
                switch (type)
                {

                    case MAP:
                        // MAP is the only type that starts in the active look.
                        active = true;
                        binding.labelText.setText(R.string.map);
                        iconIds[0] = R.drawable.drawer_ico_map_base;
                        iconIds[1] = R.drawable.drawer_ico_map_active;
                        break;
                    case SEARCH:
                        active = false;
                        binding.labelText.setText(R.string.search);
                        iconIds[0] = R.drawable.drawer_ico_search_base;
                        iconIds[1] = R.drawable.drawer_ico_search_active;
                        break;
                    case NEAR_ME:
                        active = false;
                        binding.labelText.setText(R.string.near_me);
                        iconIds[0] = R.drawable.drawer_ico_near_me_base;
                        iconIds[1] = R.drawable.drawer_ico_near_me_active;
                        break;
                    case NETWORKS_LIST:
                        active = false;
                        binding.labelText.setText(R.string.networks);
                        iconIds[0] = R.drawable.drawer_ico_networks_base;
                        iconIds[1] = R.drawable.drawer_ico_networks_active;
                        break;

                    case ABOUT:
                        active = false;
                        binding.labelText.setText(R.string.about);
                        iconIds[0] = R.drawable.drawer_ico_about_base;
                        iconIds[1] = R.drawable.drawer_ico_about_active;
                        break;
                    case LEGAL:
                        active = false;
                        binding.labelText.setText(R.string.legal);
                        iconIds[0] = R.drawable.drawer_ico_legal_base;
                        iconIds[1] = R.drawable.drawer_ico_legal_active;
                        break;
                    case SUPPORT:
                        active = false;
                        binding.labelText.setText(R.string.support);
                        iconIds[0] = R.drawable.drawer_ico_support_base;
                        iconIds[1] = R.drawable.drawer_ico_support_active;
                        // SUPPORT and CREATE_ACCOUNT are the two types that hide the bottom
                        // divider.
                        showBottom = false;
                        break;
                    case LOGIN_SSO:
                        active = false;
                        binding.labelText.setText(R.string.login_via_ellipsis);
                        iconIds[0] = R.drawable.drawer_ico_login_base;
                        iconIds[1] = R.drawable.drawer_ico_login_active;
                        break;
                    case CREATE_ACCOUNT:
                        active = false;
                        binding.labelText.setText(R.string.create_an_account);
                        iconIds[0] = R.drawable.drawer_ico_create_account_base;
                        iconIds[1] = R.drawable.drawer_ico_create_account_active;
                        showBottom = false;
                        break;
                }
            }
            // Runs even when type is null, which leaves the row inactive with both icon ids still
            // 0.
            setActive(active);
            // The top divider is always hidden whenever attributes are present.
            binding.topDividerImage.setVisibility(GONE);
            binding.bottomDividerImage.setVisibility(showBottom ? VISIBLE: GONE);
            // Returns the TypedArray to the system; it must not be read after this call.
            a.recycle();
        }
    }


    @Override
    public void onClick(View v) {
        if (menuManager != null)  {
            // The view never changes its own state here; the controller is expected to call
            // setActive on the rows.
            menuManager.activateMenuItem(this);
        }
    }

    /**
     * Sets the icon, label colour and arrow visibility together, so a row never shows a mix of the
     * two looks.
     */
    public void setActive(boolean active) {
        if (active)  {
            binding.iconImage.setImageResource(iconIds[1]);
            binding.labelText.setTextColor(getResources().getColor(R.color.menu_item_label_on));
            binding.arrowImage.setVisibility(VISIBLE);
        } else  {
            binding.iconImage.setImageResource(iconIds[0]);
            binding.labelText.setTextColor(getResources().getColor(R.color.menu_item_label_off));
            binding.arrowImage.setVisibility(GONE);
        }
    }

    public void setMenuManager(MainDrawerController manager) {
        this.menuManager = manager;
    }
}
