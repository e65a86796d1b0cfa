/*
 * A drawer profile row that inflates its own layout and sets its label from an integer layout
 * attribute mapped to ProfileItemType. The constructor binds the views before reading attributes,
 * because the switch writes to them. A tap forwards the view to the MainDrawerController's
 * onProfileItemClicked once setProfileManager has been called. Unlike the menu rows, it has no
 * icon or active state.
 */
package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.AttributeIds;
import com.renrizo.app.binding.ProfileItemBinding;
import com.renrizo.app.ui.drawer.MainDrawerController;

public class ProfileItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Layouts refer to these explicit numbers, and fromValue matches on them instead of on
     * ordinals.
     */
    public enum ProfileItemType
    {
        MEMBERSHIPS(0),
        TRIPS(1),
        BILLINGS(2),
        SETTINGS(3);

        private int value;

        ProfileItemType(int val)
        {
            value = val;
        }

        public static ProfileItemType fromValue(int value)
        {
            for (ProfileItemType type : values())
            {
                if (type.value == value)
                {
                    return type;
                }
            }
            return null;
        }
    }

    private ProfileItemBinding binding;
    /**
     * Null until setProfileManager is called; taps are ignored until then.
     */
    private MainDrawerController profileManager;

    public ProfileItemType getType() {
        return type;
    }

    /**
     * Null when there are no attributes or the value is unknown, in which case the label from the
     * layout is left unchanged.
     */
    private ProfileItemType type;

    public ProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        // This order is required because readAttributes sets text on views that initBinding
        // creates.
        readAttributes(attrs);
    }

    private void initBinding()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ProfileItemBinding.inflate(inflater, this,true);

        setOnClickListener(this);
    }

    /** Получшение аттрибутов разметки */
    private void readAttributes(AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttributeIds.singleId);
            // Index 0 of AttributeIds.singleId holds the type; the -1 default maps to null through
            // fromValue.
            int typeVal = a.getInt(0, -1);
            type = ProfileItemType.fromValue(typeVal);
            if (type != null)
            {
                switch (type)
                {
                    case MEMBERSHIPS:
                        binding.labelTextView.setText(R.string.memberships);
                        break;
                    case TRIPS:
                        binding.labelTextView.setText(R.string.trips);
                        break;
                    case BILLINGS:
                        binding.labelTextView.setText(R.string.billing_history);
                        break;
                    case SETTINGS:
                        binding.labelTextView.setText(R.string.settings);
                        break;
                }
            }
            // Releases the TypedArray once the type has been read.
            a.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        if (profileManager != null) {
            profileManager.onProfileItemClicked(this);
        }
    }

    public void setProfileManager(MainDrawerController profileManager) {
        this.profileManager = profileManager;
    }
}
