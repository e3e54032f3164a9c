/*
 * Builds the share-profile screen from the professional id kept in user preferences. The id is
 * read once in onCreate, shown as a link without its scheme, and offered through the system share
 * sheet with https added. onAttach has to run first, because onCreate takes its context from the
 * activity captured there.
 */
package com.dorrelix.android.mFragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;

public class ShareProfileFragment extends Fragment {

    private Context context;
    private Activity activity;
    private String professionalId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null when the host context is not an Activity, and onCreate then passes
        // that null on.
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = activity;
        UserPreferences preferences = new UserPreferences(activity);
        // The stored int is turned into text for the link, so an id of 57 gives a label ending in
        // /cleaner/57.
        professionalId = String.valueOf(preferences.getInt("professionalId"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentShareProfile, container, false);

        final String professionalUrlText = "profiles.example/cleaner/" + professionalId;
        // The label leaves out the scheme, while the shared text carries it, so receiving apps get
        // a full https link.
        final String professionalUrl = "https://" + professionalUrlText;
        TextView profileUrlText = view.findViewById(ViewIds.profileUrlText);
        profileUrlText.setText(professionalUrlText);
        //Share profile
        MaterialButton shareProfileBtn = view.findViewById(ViewIds.shareProfileButton);
        shareProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareSubject = context.getResources().getString(ResourceIds.shareProfile);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                intent.putExtra(Intent.EXTRA_TEXT, professionalUrl);
                // ACTION_SEND with text/plain carries the link as EXTRA_TEXT, and the same
                // shareProfile string serves as both the subject and the chooser title.
                startActivity(Intent.createChooser(intent, getResources().getString(ResourceIds.shareProfile)));
            }
        });
        return view;
    }
}
