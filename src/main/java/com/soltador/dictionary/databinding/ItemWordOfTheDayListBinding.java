/*
 * Holds the inflated word-of-the-day list row layout and exposes its thirteen id-bearing child
 * views as public fields that adapters can populate. These include a default container, an
 * expanded container with its own word, pronunciation and time-stamp texts, two image buttons and
 * a frame placeholder. Instances come from inflate, which passes the row to DataBindingUtil or
 * inflates it detached and checks the tag in bind. The constructor resolves every view once
 * through mapBindings and then requests a rebind. That rebind does no work beyond clearing the
 * dirty flag, because no variables or expressions are bound.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltador.dictionary.R;
import com.soltador.dictionary.view.components.RobotoLightTextView;
import com.soltador.dictionary.view.components.RobotoRegularTextView;

public class ItemWordOfTheDayListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns view ids to array slots 1 through 13, with slot 0 reserved for the root. For
     * example, txt_word maps to 2, so the constructor reads bindings[2] into txtWord.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout defaultContainer;
    public final LinearLayout expandDefinitionContainer;
    public final ImageButton expandShowDetail;
    public final ImageButton expandSpeaker;
    public final RelativeLayout expandedContainer;
    public final FrameLayout nativeAdPlaceholder;
    public final RobotoRegularTextView txtExpandPronunciation;
    public final RobotoLightTextView txtExpandTimeStamp;
    public final RobotoRegularTextView txtExpandWord;
    public final RobotoRegularTextView txtPronunciation;
    public final RobotoLightTextView txtTimeStamp;
    public final RobotoRegularTextView txtWord;
    public final LinearLayout wordContainer;
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * Pending-rebind bits. They start at -1 in the constructor, become 1 in invalidateAll and
     * return to 0 in executeBindings. All access happens under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_container, 1);
        sViewsWithIds.put(R.id.txt_word, 2);
        sViewsWithIds.put(R.id.txt_time_stamp, 3);
        sViewsWithIds.put(R.id.txt_pronunciation, 4);
        sViewsWithIds.put(R.id.expanded_container, 5);
        sViewsWithIds.put(R.id.word_container, 6);
        sViewsWithIds.put(R.id.txt_expand_time_stamp, 7);
        sViewsWithIds.put(R.id.txt_expand_word, 8);
        sViewsWithIds.put(R.id.txt_expand_pronunciation, 9);
        sViewsWithIds.put(R.id.expand_definition_container, 10);
        sViewsWithIds.put(R.id.native_ad_placeholder, 11);
        sViewsWithIds.put(R.id.expand_speaker, 12);
        sViewsWithIds.put(R.id.expand_show_detail, 13);
    }

    public ItemWordOfTheDayListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size of 14 is the root plus the 13 id entries above. A smaller count would leave the
        // higher slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, ItemWordOfTheDayListBinding.sIncludes, ItemWordOfTheDayListBinding.sViewsWithIds);
        // Each cast assumes the layout's view at that id has this type. If the layout changes a
        // view's class, construction fails with a ClassCastException.
        this.defaultContainer = (RelativeLayout) bindings[1];
        this.expandDefinitionContainer = (LinearLayout) bindings[10];
        this.expandShowDetail = (ImageButton) bindings[13];
        this.expandSpeaker = (ImageButton) bindings[12];
        this.expandedContainer = (RelativeLayout) bindings[5];
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Removes the layout-name tag from the root before setRootTag stores this binding on it.
        this.rootLinearLayout.setTag(null);
        this.nativeAdPlaceholder = (FrameLayout) bindings[11];
        this.txtExpandPronunciation = (RobotoRegularTextView) bindings[9];
        this.txtExpandTimeStamp = (RobotoLightTextView) bindings[7];
        this.txtExpandWord = (RobotoRegularTextView) bindings[8];
        this.txtPronunciation = (RobotoRegularTextView) bindings[4];
        this.txtTimeStamp = (RobotoLightTextView) bindings[3];
        this.txtWord = (RobotoRegularTextView) bindings[2];
        this.wordContainer = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemWordOfTheDayListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWordOfTheDayListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id. The cast holds as long as
        // that layout resolves to this class.
        return (ItemWordOfTheDayListBinding) DataBindingUtil.inflate(inflater, R.layout.item_word_of_the_day_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWordOfTheDayListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWordOfTheDayListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Passing a null parent means the row's layout params are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.item_word_of_the_day_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWordOfTheDayListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWordOfTheDayListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's first variant, including an untagged view,
        // so bind cannot wrap a view from a different layout.
        if (!"layout/item_word_of_the_day_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWordOfTheDayListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released. The scheduled pass ends in executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the reset matters here. The local copy is read and then discarded.
            this.mDirtyFlags = 0L;
        }
    }
}
