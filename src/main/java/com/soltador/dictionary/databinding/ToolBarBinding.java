/*
 * Holds the inflated tool bar layout, a linear layout with a checkbox and four image buttons, and
 * exposes each of these views as a public field. inflate either hands the layout to
 * DataBindingUtil or inflates it detached and passes it to bind. bind checks the root tag before
 * constructing. The constructor resolves the views through mapBindings, marks the binding dirty
 * and requests a rebind. executeBindings then only clears the dirty flag.
 */
package com.soltador.dictionary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.soltador.dictionary.R;

public class ToolBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5 in the bindings array. Slot 0 is the root, which is why
     * toolBar is read from bindings[0] without any id entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root of the layout, exposed directly, unlike the other binding classes, which keep their
     * root private.
     */
    public final LinearLayout toolBar;
    public final CheckBox toolBarBookmark;
    public final ImageButton toolBarBtnBookmark;
    public final ImageButton toolBarBtnShare;
    public final ImageButton toolBarBtnSpeak;
    public final ImageButton toolBarBtnWikipedia;
    /**
     * Tracks whether a rebind is pending. It is read and written only under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_btn_bookmark, 1);
        sViewsWithIds.put(R.id.tool_bar_btn_wikipedia, 2);
        sViewsWithIds.put(R.id.tool_bar_btn_speak, 3);
        sViewsWithIds.put(R.id.tool_bar_btn_share, 4);
        sViewsWithIds.put(R.id.tool_bar_bookmark, 5);
    }

    public ToolBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size of 6 is the root plus the five id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ToolBarBinding.sIncludes, ToolBarBinding.sViewsWithIds);
        this.toolBar = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked, so setRootTag can attach this binding to
        // the root.
        this.toolBar.setTag(null);
        // The bookmark control exists twice, as the CheckBox in slot 5 and the ImageButton in slot
        // 1. Both are separate views with their own ids.
        this.toolBarBookmark = (CheckBox) bindings[5];
        this.toolBarBtnBookmark = (ImageButton) bindings[1];
        this.toolBarBtnShare = (ImageButton) bindings[4];
        this.toolBarBtnSpeak = (ImageButton) bindings[3];
        this.toolBarBtnWikipedia = (ImageButton) bindings[2];
        setRootTag(root);
        // Moves the flags from the constructor's -1 to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ToolBarBinding) DataBindingUtil.inflate(inflater, R.layout.tool_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.tool_bar, null, false), bindingComponent);
    }

    @NonNull
    public static ToolBarBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBarBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A missing tag or a tag from another layout ends in the RuntimeException. The message
        // includes the tag that was found, and that tag may be null.
        if (!"layout/tool_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolBarBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Triggers the pass that ends in executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The only effect of the pass is clearing the flags so that hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0L;
        }
    }
}
