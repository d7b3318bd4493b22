/*
 * Shows the word-of-the-day list in a RecyclerView where at most one row is expanded at a time.
 * onCreateView gets the fragment-scoped ViewModel and registers as its callback. It gives the
 * adapter the ViewModel's own list, then triggers the load, which refills that list and calls
 * onGetDataSuccess. The open row is tracked in the ViewModel as a position and item, which
 * onExpand reads and updates. Detail and speak taps are forwarded to the listener given to
 * setListener.
 */
package com.soltador.dictionary.view.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltador.dictionary.R;
import com.soltador.dictionary.databinding.FragmentWordOfTheDayBinding;
import com.soltador.dictionary.model.vo.WordTodayVO;
import com.soltador.dictionary.view.adapters.WordOfTheDayListAdapter;
import com.soltador.dictionary.viewmodel.WordOfTheDayViewModel;

public class WordOfTheDayFragment extends Fragment implements
        WordOfTheDayListAdapter.onWordOfTheDayItemClickListener,
        WordOfTheDayViewModel.WordOfTheDayCallback {

    RecyclerView recyclerView;
    WordOfTheDayListAdapter adapter;
    WordOfTheDayViewModel viewModel;
    LinearLayoutManager layoutManager;
    /**
     * Receiver for detail and speak taps; when it is null those taps are ignored.
     */
    WordOfTheDayListAdapter.onWordOfTheDayItemClickListener listener;

    public void setListener(WordOfTheDayListAdapter.onWordOfTheDayItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FragmentWordOfTheDayBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_word_of_the_day, container, false);
        // Scoped to this fragment, so the selection state held in the ViewModel outlives a rebuilt
        // view while the fragment lives.
        viewModel = ViewModelProviders.of(WordOfTheDayFragment.this).get(WordOfTheDayViewModel.class);
        viewModel.setListener(WordOfTheDayFragment.this);
        recyclerView = binding.wordOfTheDayListView;
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        adapter = new WordOfTheDayListAdapter(getActivity(),
                this,
                viewModel.getData());
        binding.wordOfTheDayListView.setAdapter(adapter);
        // The load and its callback both run within this call, after the adapter is attached, so
        // the refresh reaches the new adapter.
        viewModel.getWordOfTheDayList();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onGetDataSuccess() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onExpand(int position, WordTodayVO item) {
        // collapse the previously selected item
        try {
            // A position of -1 means no row is open.
            if (viewModel.getPosition() != -1 && viewModel.getWordTodayVO() != null) {
                viewModel.getWordTodayVO().setSelected(false);
                adapter.notifyItemChanged(viewModel.getPosition());
            }
            // deselect the item
            if (position == viewModel.getPosition()) {
                viewModel.setSelectedItem(-1, null);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // selecting new item
        viewModel.setSelectedItem(position, item);
        item.setSelected(true);
        // Definitions are fetched once and kept on the item, so reopening a row skips the lookup.
        if (item.getDefinitionList() == null) {
            viewModel.getDefinitionList(item);
        }
        adapter.notifyItemChanged(position);
        // Scrolls so the opened row sits at the top with no offset.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onDetails(WordTodayVO item) {
        if (listener != null)
            listener.onDetails(item);
    }

    @Override
    public void onSpeak(WordTodayVO item) {
        if (listener != null)
            listener.onSpeak(item);
    }

}
