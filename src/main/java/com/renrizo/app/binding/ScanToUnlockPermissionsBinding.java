/*
 * Binds the scan-to-unlock permissions layout, a ConstraintLayout with a header, an illustration,
 * a message, three buttons, a buttons barrier and two Groups, and exposes all of them except the
 * barrier as fields. inflate creates the layout unattached, optionally adds it to parent, then
 * calls bind. bind looks up the nine children in a fixed order and throws a NullPointerException
 * naming the first one missing. Because the Groups are exposed, a caller can show or hide every
 * view a Group references by changing that one Group's visibility.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.cdphpcycle.R;

public final class ScanToUnlockPermissionsBinding {
    @NonNull
    public final Group noPermissionGroup;

    @NonNull
    public final Group requestPermissionGroup;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final ImageView illustrationImageView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final Button noPermissionSettingsButton;

    @NonNull
    public final Button requestPermissionContinueButton;

    @NonNull
    public final Button requestPermissionNotNowButton;
    /**
     * The layout root; bind casts the given view to ConstraintLayout, so only a view of that class
     * can be bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The barrier is required by bind but not stored, so the binding gives no handle to it.
     */
    private ScanToUnlockPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier buttonsBarrier,
                                           @NonNull Group noPermissionGroup, @NonNull Group requestPermissionGroup,
                                           @NonNull TextView headerTextView, @NonNull ImageView illustrationImageView,
                                           @NonNull TextView messageTextView, @NonNull Button noPermissionSettingsButton,
                                           @NonNull Button requestPermissionContinueButton,
                                           @NonNull Button requestPermissionNotNowButton) {
        this.rootView = rootView;
        this.noPermissionGroup = noPermissionGroup;
        this.requestPermissionGroup = requestPermissionGroup;
        this.headerTextView = headerTextView;
        this.illustrationImageView = illustrationImageView;
        this.messageTextView = messageTextView;
        this.noPermissionSettingsButton = noPermissionSettingsButton;
        this.requestPermissionContinueButton = requestPermissionContinueButton;
        this.requestPermissionNotNowButton = requestPermissionNotNowButton;
    }

    @NonNull
    public static ScanToUnlockPermissionsBinding bind(@NonNull View view) {
        // id always names the lookup just made; for example, if the third lookup fails, control
        // leaves the nest with id set to buttons_request_permission_group and the exception names
        // that resource.
        int id = R.id.buttons_barrier;
        Barrier barrier = (Barrier)view.findViewById(id);
        if (barrier != null) {
            // A Group is found by ID like any other view, so a layout without it fails bind even
            // if the buttons are present.
            id = R.id.buttons_no_permission_group;
            Group noPermissionGroup = (Group)view.findViewById(id);
            if (noPermissionGroup != null) {
                id = R.id.buttons_request_permission_group;
                Group requestPermissionGroup = (Group)view.findViewById(id);
                if (requestPermissionGroup != null) {
                    id = R.id.header_text_view;
                    TextView headerTextView = (TextView)view.findViewById(id);
                    if (headerTextView != null) {
                        id = R.id.illustration_image_view;
                        ImageView illustrationImageView = (ImageView)view.findViewById(id);
                        if (illustrationImageView != null) {
                            id = R.id.message_text_view;
                            TextView messageTextView = (TextView)view.findViewById(id);
                            if (messageTextView != null) {
                                id = R.id.no_permission_settings_button;
                                Button noPermissionSettingsButton = (Button)view.findViewById(id);
                                if (noPermissionSettingsButton != null) {
                                    id = R.id.request_permission_continue_button;
                                    Button requestPermissionContinueButton = (Button)view.findViewById(id);
                                    if (requestPermissionContinueButton != null) {
                                        id = R.id.request_permission_not_now_button;
                                        Button requestPermissionNotNowButton = (Button)view.findViewById(id);
                                        if (requestPermissionNotNowButton != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null; the arguments follow the constructor's
                                            // order, with the barrier second.
                                            return new ScanToUnlockPermissionsBinding((ConstraintLayout)view, barrier,
                                                    noPermissionGroup, requestPermissionGroup,
                                                    headerTextView, illustrationImageView,
                                                    messageTextView, noPermissionSettingsButton,
                                                    requestPermissionContinueButton, requestPermissionNotNowButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The lookups stop at the first miss, so a layout lacking several of these views reports
        // only the earliest one in the order above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScanToUnlockPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind then
        // searches.
        View root = inflater.inflate(R.layout.scan_to_unlock_permissions_fragment, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
