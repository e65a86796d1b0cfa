/*
 * Shows the pages of one how-it-works chapter. onCreateView inflates the layout, gets its
 * presenter by injection and attaches itself. It then passes the chapter found in its arguments to
 * the presenter, which answers through showChapter. showChapter builds a fresh adapter for that
 * chapter and hands it to the RecyclerView, and onDestroyView detaches the presenter again.
 */
package com.renrizo.app.ui.support.howitworks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.SupportPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SupportHowItWorksDetailsBinding;
import com.renrizo.app.ride.AppUtils;

public class SupportHowItWorksDetailsFragment extends Fragment implements HowItWorksDetailsView {
    SupportHowItWorksPresenter presenter;
    private SupportHowItWorksDetailsBinding binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before presentChapter runs, because showChapter writes to
        // binding.recyclerView.
        binding = SupportHowItWorksDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);

        AppUtils.validateNames(SupportPages.supportHowItWorksDetailsPage);
        initPresenter();
        loadChapter();

        return binding.getRoot();
    }

    private void loadChapter()
    {
        // The key must match the one SupportHowItWorksListFragment writes. Without arguments, null
        // is passed on, and the adapter then stays empty.
        HowItWorksChapter chapterNumber = getArguments() != null
                ? (HowItWorksChapter) getArguments().getSerializable("HowItWorksChapterNumber")
                : null;

        presenter.presentChapter(chapterNumber);
    }

    private void initPresenter() {
        // Runs before attachView because nothing in this class assigns presenter itself.
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void showChapter(HowItWorksChapter chapterNumber) {
        HowItWorksBaseAdapter adapter = new HowItWorksDetailsAdapter();
        adapter.setChapter(chapterNumber);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
