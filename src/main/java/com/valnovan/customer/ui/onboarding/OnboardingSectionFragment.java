/*
 * Renders one onboarding page. newInstance stores the page index in the arguments bundle under
 * "section_number", onCreate reads it back, and onCreateView inflates the shared page layout and
 * fills its image, title and intro text with the resources for that index. The views must be bound
 * before the switch uses them, so bindViews runs right after inflation.
 */
package com.valnovan.customer.ui.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnovan.customer.R;

public class OnboardingSectionFragment extends Fragment {

    private int sectionNumber;

    private AppCompatTextView label;
    private AppCompatTextView intro;
    private ImageView image;

    public static OnboardingSectionFragment newInstance(int sectionNumber) {
        OnboardingSectionFragment fragment = new OnboardingSectionFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View rootView) {
        label = rootView.findViewById(R.id.section_label);
        intro = rootView.findViewById(R.id.section_intro);
        image = rootView.findViewById(R.id.section_img);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the index from the arguments instead of a field set in newInstance keeps it
        // available when the system recreates the fragment with its saved arguments.
        this.sectionNumber = getArguments().getInt("section_number");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboarding, container, false);
        bindViews(rootView);
        // Only indices 0, 1 and 2 have content; any other index leaves the inflated views with
        // whatever the layout defines.
        switch (sectionNumber) {
            case 0:
                image.setBackgroundResource(R.drawable.img_intro_1);
                label.setText(R.string.onboarding_section_1);
                intro.setText(R.string.onboarding_intro_1);
                break;
            case 1:
                image.setBackgroundResource(R.drawable.img_intro_2);
                label.setText(R.string.onboarding_section_2);
                intro.setText(R.string.onboarding_intro_2);
                break;
            case 2:
                image.setBackgroundResource(R.drawable.img_intro_3);
                label.setText(R.string.onboarding_section_3);
                intro.setText(R.string.onboarding_intro_3);
                break;
        }
        return rootView;
    }

}
