/*
 * Lists the saved bookmarks, which are loaded once from the bookmark store into an adapter, and
 * hands a tapped bookmark back to the calling screen as its activity result. The edit toggle
 * switches the list into edit mode and reveals a clear button. After confirmation, the clear
 * button empties the store and then the in-memory list, and onBookmarksCleared resets the
 * controls. Ads are shown in a container on this screen unless the app is purchased or is the pro
 * version.
 */
package com.soltador.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.vo.BookmarkVO;
import com.soltador.dictionary.model.vo.WordVO;
import com.soltador.dictionary.view.adapters.BookmarkListAdapter;

import java.util.ArrayList;

public class BookmarkActivity extends DictionaryBaseActivity {

	/**
	 * Unchecking the toggle fires its change listener, which hides the clear button and takes the
	 * adapter out of edit mode, so this must come before the toggle is hidden.
	 */
	public void onBookmarksCleared() {
		
		editToggle.setChecked(false);
		editToggle.setVisibility(View.INVISIBLE);
		noBookmarksText.setVisibility(View.VISIBLE);
		
	}
	
	@Override
	public void hideAds() {
		super.hideAds();
		
		// Failures here, such as a null container, are swallowed so hiding ads never throws from a
		// purchase callback.
		try{
			ViewGroup adc = (ViewGroup)findViewById(R.id.adContainerBookmark);
			adc.setVisibility(View.GONE);
		}catch(Exception e){}
	}
	
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);	
		// adContainer is only assigned when ads are allowed; with the flags as they were in
		// onCreate, showAds takes its hideAds branch and never touches the null container.
		showAds(true, adContainer);
	}
	
	ListView bookmarkList;
	Button backButton, clearButton;
	BookmarkDAO bookmarkStore;
	ArrayList bookmarks;
	ToggleButton editToggle;
	BookmarkListAdapter adapter;
	WordVO selectedBookmark;
	FontHolder fontHolder;
	TextView noBookmarksText;
	Dialog clearDialog;
	ViewGroup adContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bookmark_view);
		initAds();
		
		DictionaryApplication.setAppContext(this);
		
		backButton = (Button)findViewById(R.id.btnBack);
		editToggle = (ToggleButton)findViewById(R.id.btnEdit);
		clearButton = (Button)findViewById(R.id.btnClear);
		bookmarkList = (ListView)findViewById(R.id.bookmarkList);
		noBookmarksText = (TextView)findViewById(R.id.tvNoBookmarksFound);
		
		bookmarkStore = BookmarkDAO.getInstace(this);
		fontHolder = FontHolder.getInstance(this);
		backButton.setTypeface(fontHolder.typeface);
		
		// The adapter wraps this same list object, so later edits to bookmarks followed by
		// notifyDataSetChanged are what refresh the rows.
		bookmarks = bookmarkStore.getBookmarkList();
		adapter = new BookmarkListAdapter(this,R.layout.r_bookmark_list_row, bookmarks);
		bookmarkList.setAdapter(adapter);
		
		// The toggle goes INVISIBLE and keeps its layout space, while the empty-list text goes
		// GONE and takes none.
		editToggle.setVisibility(bookmarks.size() > 0 ? View.VISIBLE : View.INVISIBLE);
		noBookmarksText.setVisibility(bookmarks.size()==0 ? View.VISIBLE : View.GONE);
		
		
		
		bookmarkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View arg1, int pos,
					long arg3) {
				
				// Rows are BookmarkVO items; only the wrapped WordVO's id and word are passed back
				// to the caller.
				selectedBookmark = ((BookmarkVO)bookmarkList.getItemAtPosition(pos)).getWordVO();
				
				Intent intent = new Intent();
			    Bundle data = new Bundle();
			    data.putInt("id", selectedBookmark.id);
			    data.putString("word", selectedBookmark.word);
			    intent.putExtra("worddata", data);
			    // Result code 1 carries a "worddata" bundle with "id" and "word"; the back button
			    // uses code 2 with no data, letting the caller tell the two apart.
			    setResult(1,intent);
				finish();
			}
			
			
		});
		
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			    setResult(2);
				finish();
			}
		});
		
		
		editToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean state) {
				
				// Changing edit mode needs a redraw, hence notifyDataSetChanged on the unchanged
				// data.
				clearButton.setVisibility(state ? View.VISIBLE : View.GONE);
				adapter.setEditMode(state);
				adapter.notifyDataSetChanged();
				
			}
			
			
			
		});
		
		clearButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// A new dialog is built on each tap, and its window background is made transparent
				// so only the layout's own drawing shows.
				clearDialog = new Dialog(BookmarkActivity.this);
				clearDialog.setContentView(R.layout.clear_dialog);
				clearDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				Button cancel = (Button)clearDialog.findViewById(R.id.btnDialogCancel);
				Button ok = (Button)clearDialog.findViewById(R.id.btnDialogClear);
				
				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						clearDialog.dismiss();
					}
				});

				ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						clearDialog.dismiss();
						
						// The list and UI are cleared only after the store reports success; on
						// failure they keep their rows and the failure is just logged.
						if(bookmarkStore.removeAllBookmarks()){
							// Every element is contained in the list itself, so this empties the
							// same list the adapter holds, leaving zero rows after the refresh.
							bookmarks.removeAll(bookmarks);
							adapter.notifyDataSetChanged();
							onBookmarksCleared();
						}else{
							Log.i("Bookmark","Removed error");
						}
					}
				});
				

				clearDialog.show();
			}
		});
		
		if(!AppConfig.purchased && !AppConfig.proVersion){
			adContainer = (ViewGroup)findViewById(R.id.adContainerBookmark);
			showAds(true, adContainer);
		}else{
			hideAds();
		}
		
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();			

	}
	
	
}
