/*
 * Holds the inflated word-of-the-day screen layout and exposes its recycler view as a field that
 * is resolved once, in the constructor. The inflate overloads either pass the layout to
 * DataBindingUtil or inflate it detached and hand it to bind, which checks the root tag first. The
 * constructor marks the binding dirty and requests a rebind. executeBindings only clears that
 * flag, because this class reads no variables and evaluates no expressions.
 */
package com.soltador.dictionary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltador.dictionary.R;

public class FragmentWordOfTheDayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root, so the list view's id maps to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView wordOfTheDayListView;
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * Nonzero while a rebind is pending, which is what hasPendingBindings reports. It is read and
     * written only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word_of_the_day_list_view, 1);
    }

    public FragmentWordOfTheDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A size of 2 covers the root in slot 0 plus the single id entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked. setRootTag below then attaches this
        // binding to the root under the library's own key.
        this.rootLinearLayout.setTag(null);
        this.wordOfTheDayListView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules executeBindings, so a new binding reports
        // pending work until its first pass.
        invalidateAll();
    }

    @NonNull
    public static FragmentWordOfTheDayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWordOfTheDayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentWordOfTheDayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_word_of_the_day, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWordOfTheDayBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWordOfTheDayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then goes through bind, so the tag check runs
        // on this path as well.
        return bind(inflater.inflate(R.layout.fragment_word_of_the_day, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWordOfTheDayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWordOfTheDayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Calling equals on the literal means an untagged view fails the check instead of throwing
        // a NullPointerException.
        if (!"layout/fragment_word_of_the_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWordOfTheDayBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags makes hasPendingBindings return false. The copied value goes
            // unused because there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }
}
