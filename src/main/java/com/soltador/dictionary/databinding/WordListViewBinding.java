/*
 * Holds the inflated word list layout and exposes its nine id-bearing views as public fields.
 * These cover the search input row with back and mic buttons, a result count text, a close button,
 * the results list view and a container with a provider label. The root constraint layout is
 * exposed as well. Instances come from inflate, which passes the layout to DataBindingUtil or
 * inflates it detached and then runs the tag check in bind. The constructor resolves all views
 * once, then requests a rebind. That rebind only clears the dirty flag, because nothing is bound
 * to variables.
 */
package com.soltador.dictionary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltador.dictionary.R;
import com.soltador.dictionary.view.components.RobotoLightEditText;
import com.soltador.dictionary.view.components.RobotoLightTextView;
import com.soltador.dictionary.view.components.RobotoRegularTextView;

public class WordListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns view ids to slots 1 through 9, with slot 0 reserved for the root. For example,
     * tvSearchProvider maps to 9, so the constructor reads bindings[9] into that field.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton btnBack;
    public final ImageButton closeBtn;
    /**
     * The layout's root view. The constructor reads it from slot 0.
     */
    public final ConstraintLayout dropDownWordListContainer;
    public final ImageButton micDdList;
    public final RobotoLightEditText searchWordEditText;
    public final ListView searchWordListView;
    public final RobotoRegularTextView tvSearchProvider;
    public final RobotoLightTextView txtNoOfWordsFound;
    public final LinearLayout typeWordContainer;
    public final LinearLayout wikipediaContainer;
    /**
     * Set to -1 at construction, 1 by invalidateAll and 0 by executeBindings. It is touched only
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_word_container, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.search_word_edit_text, 3);
        sViewsWithIds.put(R.id.mic_dd_list, 4);
        sViewsWithIds.put(R.id.txt_no_of_words_found, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.search_word_list_view, 7);
        sViewsWithIds.put(R.id.wikipedia_container, 8);
        sViewsWithIds.put(R.id.tvSearchProvider, 9);
    }

    public WordListViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size of 10 is the root plus the nine id entries. An id added to the layout without a
        // matching entry here would get no field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, WordListViewBinding.sIncludes, WordListViewBinding.sViewsWithIds);
        this.btnBack = (ImageButton) bindings[2];
        this.closeBtn = (ImageButton) bindings[6];
        this.dropDownWordListContainer = (ConstraintLayout) bindings[0];
        // Removes the layout-name tag checked in bind, so that setRootTag can store this binding
        // on the root.
        this.dropDownWordListContainer.setTag(null);
        this.micDdList = (ImageButton) bindings[4];
        // The casts depend on the layout declaring these exact view classes. A mismatch throws a
        // ClassCastException while the binding is being constructed.
        this.searchWordEditText = (RobotoLightEditText) bindings[3];
        this.searchWordListView = (ListView) bindings[7];
        this.tvSearchProvider = (RobotoRegularTextView) bindings[9];
        this.txtNoOfWordsFound = (RobotoLightTextView) bindings[5];
        this.typeWordContainer = (LinearLayout) bindings[1];
        this.wikipediaContainer = (LinearLayout) bindings[8];
        setRootTag(root);
        // Leaves the binding with a pending rebind and schedules it.
        invalidateAll();
    }

    @NonNull
    public static WordListViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordListViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The result is cast to this class, so the layout id must resolve to this binding in
        // DataBindingUtil.
        return (WordListViewBinding) DataBindingUtil.inflate(inflater, R.layout.word_list_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WordListViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordListViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view is returned unattached
        // and still goes through the tag check.
        return bind(inflater.inflate(R.layout.word_list_view, null, false), bindingComponent);
    }

    @NonNull
    public static WordListViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordListViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Requires the tag of this layout's first variant. Calling equals on the literal lets an
        // untagged view fail the check instead of causing a NullPointerException.
        if (!"layout/word_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WordListViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested once the flags are set and the lock is released.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings resets the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and keeps no reference to the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so a notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags ends the pending state. The local copy is not used afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
