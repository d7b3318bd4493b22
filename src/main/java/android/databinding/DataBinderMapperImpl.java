/*
 * Maps the app's data-binding layouts between three forms: a layout resource id, the tag string on
 * each layout's root view, and the generated binding class. getDataBinder takes a layout id and an
 * inflated root view, checks the view's tag, and builds the matching binding. getLayoutId maps a
 * tag back to its layout id, and convertBrIdToString names bindable-property ids from a one-entry
 * table. The two lookups must stay in step, so every tag that getDataBinder accepts maps back to
 * the same layout in getLayoutId.
 */
package android.databinding;

import android.view.View;

import com.soltador.dictionary.databinding.ActivityBookmarkBinding;
import com.soltador.dictionary.databinding.ActivityMainBinding;
import com.soltador.dictionary.databinding.ActivityWikipediaSearchBinding;
import com.soltador.dictionary.databinding.FragmentWordOfTheDayBinding;
import com.soltador.dictionary.databinding.ItemWordOfTheDayListBinding;
import com.soltador.dictionary.databinding.ToolBarBinding;
import com.soltador.dictionary.databinding.WordListViewBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case checks the root view's tag before building the binding, so a view inflated from a
    // different layout is rejected instead of being bound to the wrong binding class.
    switch(layoutId) {
      case com.soltador.dictionary.R.layout.activity_bookmark:
        // The tag variable is declared in this first case and reused by the later cases, because
        // all cases of a switch share one scope; removing or moving this case means keeping the
        // declaration for the rest.
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag must be exactly "layout/<layout name>_0"; for example, a root tagged
        // "layout/activity_main_0" passed with the activity_bookmark id throws here and puts that
        // tag in the message.
        if (!"layout/activity_bookmark_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
        }
        return new ActivityBookmarkBinding(component, view);
      case com.soltador.dictionary.R.layout.activity_main:
        tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return new ActivityMainBinding(component, view);
      case com.soltador.dictionary.R.layout.activity_wikipedia_search:
        tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/activity_wikipedia_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_wikipedia_search is invalid. Received: " + tag);
        }
        return new ActivityWikipediaSearchBinding(component, view);
      case com.soltador.dictionary.R.layout.fragment_word_of_the_day:
        tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_word_of_the_day_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_word_of_the_day is invalid. Received: " + tag);
        }
        return new FragmentWordOfTheDayBinding(component, view);
      case com.soltador.dictionary.R.layout.item_word_of_the_day_list:
        tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/item_word_of_the_day_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_word_of_the_day_list is invalid. Received: " + tag);
        }
        return new ItemWordOfTheDayListBinding(component, view);
      case com.soltador.dictionary.R.layout.tool_bar:
        tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/tool_bar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
        return new ToolBarBinding(component, view);
      case com.soltador.dictionary.R.layout.word_list_view:
        tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/word_list_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for word_list_view is invalid. Received: " + tag);
        }
        return new WordListViewBinding(component, view);
    }
    // Layout ids not listed above, including 0, give null rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for every layout id, so none of these layouts can be bound from an array of
    // root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers must treat 0 as "no
    // data-binding layout".
    if (tag == null) {
      return 0;
    }
    // This is the inverse of getDataBinder's tag checks, so a new layout needs a case in both
    // switches with the same tag string.
    switch(tag) {
      case "layout/fragment_word_of_the_day_0":
        return com.soltador.dictionary.R.layout.fragment_word_of_the_day;
      case "layout/activity_bookmark_0":
        return com.soltador.dictionary.R.layout.activity_bookmark;
      case "layout/item_word_of_the_day_list_0":
        return com.soltador.dictionary.R.layout.item_word_of_the_day_list;
      case "layout/tool_bar_0":
        return com.soltador.dictionary.R.layout.tool_bar;
      case "layout/word_list_view_0":
        return com.soltador.dictionary.R.layout.word_list_view;
      case "layout/activity_main_0":
        return com.soltador.dictionary.R.layout.activity_main;
      case "layout/activity_wikipedia_search_0":
        return com.soltador.dictionary.R.layout.activity_wikipedia_search;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Rejects negative and too-large ids; with the single-entry table, id 0 gives "_all", while 1
    // or -1 gives null.
    if (id < 0 || id >= InnerBrLookup.brNames.length) {
      return null;
    }
    return InnerBrLookup.brNames[id];
  }

  /**
   * The index into brNames is the bindable-property id, and only entry 0 exists.
   */
  private static class InnerBrLookup {
    static String[] brNames = {
      "_all"};
  }
}
