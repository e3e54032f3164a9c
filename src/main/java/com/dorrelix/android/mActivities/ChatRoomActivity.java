/*
 * Hosts a chat with one other user, whose id, name and picture arrive as intent extras and are
 * copied into a ProfessionalUser. The public setters fill the count and data fields that
 * finishWithResult hands back to the caller. hideBookingButton rebuilds the menu without the
 * booking action. Back and the up arrow both leave through finishWithResult, and the booking
 * action passes the ProfessionalUser to BookingActivity as JSON.
 */
package com.dorrelix.android.mActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mModels.ProfessionalUser;
import com.dorrelix.android.mModels.User;
import com.google.gson.Gson;

import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ViewIds;

public class ChatRoomActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Returned to the caller on exit; it stays 0, and newMessageData stays null, unless set
     * through the setters.
     */
    private int newMessageCount = 0;
    private String newMessageData = null;
    /**
     * Read from the launch extras; Bundle.getInt yields 0 when the key is absent, as with
     * startChat, which does not send it.
     */
    private int itemPosition;
    private ProfessionalUser professionalUser;
    /**
     * Read by onCreateOptionsMenu each time the menu is rebuilt, so changing it only takes effect
     * after invalidateOptionsMenu.
     */
    private boolean bookingHidden = false;
    private Toolbar toolbar;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    /**
     * Builds the launch intent from the receiver's id, full name and picture, with chatRoomId sent
     * as 0.
     */
    public static void startChat(Context context, User receiver) {
        int chatRoomId = 0;
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("chatRoomId", chatRoomId);
        intent.putExtra("userId", receiver.getId());
        intent.putExtra("userName", receiver.getFullName());
        intent.putExtra("userPicture", receiver.getPicture());
        context.startActivity(intent);
    }

    /**
     * When this activity is the root of its task, it starts MainActivity with fragment_name set to
     * InboxFragment and finishes. Otherwise it returns the message count, message data and list
     * position with RESULT_OK.
     */
    private void finishWithResult() {
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_name", "InboxFragment");
            startActivity(intent);
            finish();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("newMessageCount", newMessageCount);
            resultIntent.putExtra("newMessageData", newMessageData);
            resultIntent.putExtra("itemPosition", itemPosition);

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    public void hideBookingButton() {
        bookingHidden = true;
        invalidateOptionsMenu();
    }

    /**
     * Guarded because toolbar is only assigned in onCreate.
     */
    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public void setNewMessageData(String newMessageData) {
        this.newMessageData = newMessageData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityChatRoom);
        toolbar = findViewById(ViewIds.toolbar);
        // Default title, replaced through setToolbarTitle when extras are present.
        toolbar.setTitle("Brightly");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();

        // Without extras, professionalUser stays null and itemPosition stays 0.
        if (extras != null) {
            int id = extras.getInt("userId");
            String name = extras.getString("userName");
            String picture = extras.getString("userPicture");
            itemPosition = extras.getInt("itemPosition");

            setToolbarTitle(name);

            professionalUser = new ProfessionalUser();
            professionalUser.setId(id);
            professionalUser.setName(name);
            professionalUser.setPicture(picture);
        }
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.chatRoomMenu, menu);
        MenuItem itemBook = menu.findItem(ViewIds.actionBook);

        // Visibility is set on every inflation because invalidateOptionsMenu makes the menu be
        // created again from scratch.
        if (bookingHidden) {
            itemBook.setVisible(false);
        } else {
            itemBook.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finishWithResult();
        } else if (itemId == ViewIds.actionBook) {
            // The user travels as a JSON string under the professionalUser key, the same key
            // CustomerActivity uses when opening BookingActivity.
            Gson gson = new Gson();
            String professionalUserJson = gson.toJson(professionalUser);
            Intent bookingIntent = new Intent(ChatRoomActivity.this, BookingActivity.class);
            bookingIntent.putExtra("professionalUser", professionalUserJson);
            startActivity(bookingIntent);
        }

        return super.onOptionsItemSelected(item);
    }

}
