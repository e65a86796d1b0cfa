/*
 * Abstract data-binding base for the main drawer screen, holding the content frame, the
 * DrawerLayout, the included toolbar binding and optional menu and profile bindings. A concrete
 * subclass maps the inflated views and passes them to this constructor, which stores them as they
 * are.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renrizo.app.uicore.binding.ToolbarImagesBaseBinding;

public abstract class DrawerMainBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrameLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Nullable because the subclass builds this binding only when the menu view is present in the
     * mapped layout; profileBinding is handled the same way.
     */
    @Nullable
    public final MenuScrollBinding menuBinding;

    @Nullable
    public final ProfileMembershipsBinding profileBinding;

    @NonNull
    public final ToolbarImagesBaseBinding toolbarMain;

    protected DrawerMainBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    FrameLayout contentFrameLayout, DrawerLayout drawerLayout,
                                    MenuScrollBinding menuBinding, ProfileMembershipsBinding profileBinding,
                                    ToolbarImagesBaseBinding toolbarMain) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrameLayout = contentFrameLayout;
        this.drawerLayout = drawerLayout;
        this.menuBinding = menuBinding;
        this.profileBinding = profileBinding;
        this.toolbarMain = toolbarMain;
    }
}
