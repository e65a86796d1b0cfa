/*
 * Lists the five how-it-works chapters as buttons. Each button's click handler names its chapter
 * and passes it to openChapter. openChapter puts the chapter in the arguments of a new
 * SupportHowItWorksDetailsFragment and asks the host activity to swap that fragment in with an
 * animation.
 */
package com.renrizo.app.ui.support.howitworks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renrizo.app.SupportPages;
import com.renrizo.app.binding.HowItWorksFragmentBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.main.MainActivity;

public class SupportHowItWorksListFragment extends Fragment {

    private HowItWorksFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HowItWorksFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Each handler ignores the clicked View and only selects the chapter for its button.
        binding.aboutBikeShareButton.setOnClickListener(this::onAboutClick);
        binding.howToSignUpButton.setOnClickListener(this::onSignUpClick);
        binding.reservingABikeButton.setOnClickListener(this::onReserveClick);
        binding.lockingABikeButton.setOnClickListener(this::onLockClick);
        binding.ridingSafelyButton.setOnClickListener(this::onRidingClick);

        AppUtils.validateNames(SupportPages.supportHowItWorksListPage);
        return binding.getRoot();
    }

    private void onAboutClick(View v) {
        openChapter(HowItWorksChapter.ABOUT_BIKE_SHARE);
    }

    private void onSignUpClick(View v) {
        openChapter(HowItWorksChapter.HOW_TO_SIGN_UP);
    }

    private void onReserveClick(View v) {
        openChapter(HowItWorksChapter.RESERVING_BIKE);
    }

    private void onLockClick(View v) {
        openChapter(HowItWorksChapter.LOCKING_BIKE);
    }

    private void onRidingClick(View v) {
        openChapter(HowItWorksChapter.RIDING_SAFELY);
    }

    /**
     * The host must be a MainActivity, because getActivity() is cast to it. The argument key must
     * equal the one the details fragment reads, or that fragment receives null and shows no pages.
     */
    private void openChapter(HowItWorksChapter chapterNumber) {
        Fragment fragment = new SupportHowItWorksDetailsFragment();

        Bundle args = new Bundle();
        args.putSerializable("HowItWorksChapterNumber", chapterNumber);
        fragment.setArguments(args);

        ((MainActivity) getActivity()).replaceFragmentAnimated(fragment);
    }
}
