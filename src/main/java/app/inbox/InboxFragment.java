/*
 * Shows the professional's inbox as a RecyclerView with pull-to-refresh and paging as the user
 * scrolls. It lists notification-type entries, an optional admin conversation and paged chat rooms
 * fetched through the API. Paging state lives in page and canLoadMore, which the scroll listener,
 * loadMore and fetchNextInboxes share, and a null row marks a page that is still pending. Chat
 * rows stay current from two sources: JSON events on the RxBus subject, which updateInbox applies
 * on the UI thread, and the result returned when ChatRoomActivity finishes, which inboxLauncher
 * handles. Both sources move the chat room they touch toward the top of the list. Session values
 * read in onCreate, from the activity stored in onAttach, feed every request.
 */
package app.inbox;

import app.adapters.InboxAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ChatRoomActivity;
import com.dorrelix.android.mActivities.NotificationActivity;
import com.dorrelix.android.mModels.Inbox;
import com.dorrelix.android.mModels.Message;
import com.dorrelix.android.mModels.NotificationType;
import com.dorrelix.android.mModels.UserChat;
import com.dorrelix.android.mResponses.ResponseInbox;
import com.dorrelix.android.mResponses.ResponseNewMessage;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.RxBus;

import app.binding2.LoadingListBinding2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * page is the zero-based page index sent with each inbox request; professionalId and apiKey
     * come from the session in onCreate.
     */
    private int page = 0, professionalId;
    private String apiKey;
    /**
     * Read inverted: false means the last page came back full, so another may exist and reaching
     * the list end calls loadMore. true blocks paging, and because it starts true, paging stays
     * off until a full first page arrives.
     */
    private boolean canLoadMore = true;

    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout refreshLayout;
    private LoadingListBinding2 binding;
    /**
     * Raw list that paging, the chat-result handler and updateInbox change before notifying the
     * adapter; while a page is pending it ends with a null loading row.
     */
    private ArrayList inboxes;
    private InboxAdapter adapter;
    private Context context;
    private Activity activity;
    private UserPreferences session;
    private APIInterface api;
    private Gson gson;
    private DisposableObserver disposable;

    /**
     * Receives the result of a ChatRoomActivity opened by a row click; a RESULT_OK whose
     * newMessageCount is above zero carries a newMessageData JSON message that updates the
     * matching row and marks it read.
     */
    ActivityResultLauncher inboxLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object o) {
                    handleResult((ActivityResult) o);
                }

                public void handleResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        int newMessageCount = data.getIntExtra("newMessageCount", 0);
                        if (newMessageCount > 0) {
                            try {
                                String newMessage = data.getStringExtra("newMessageData");
                                ResponseNewMessage responseNewMessage = gson.fromJson(newMessage, ResponseNewMessage.class);
                                Message message = responseNewMessage.getMessage();
                                // peek runs once for each element the stream inspects, and
                                // findFirst stops at the first match, so the counter ends on the
                                // match's position: with rows 0 to 4 and the chat room at row 3,
                                // it is incremented four times, from -1 to 3.
                                AtomicInteger currentIndex = new AtomicInteger(-1);
                                Optional match = inboxes.stream()
                                        .peek((item) -> {
                                            currentIndex.incrementAndGet();
                                        })
                                        .filter((item) -> {
                                            return ((Inbox) item).getId() == message.getChatRoomId();
                                        }).findFirst();
                                match.ifPresent((item) -> {
                                    System.out.println("Element '" +
                                            message.getId() + "' found at index: " +
                                            currentIndex.get());
                                });
                                // Without a match, peek has run over every element and left the
                                // counter at size minus one, so it must be reset to -1 or the last
                                // row would be updated.
                                if (!match.isPresent()) {
                                    // no inbox for this chat room
                                    currentIndex.set(-1);
                                }
                                int itemIndex = currentIndex.get();
                                if (currentIndex.get() != -1 && inboxes != null && !inboxes.isEmpty()) {
                                    Inbox inbox = (Inbox) inboxes.get(itemIndex);
                                    ((Inbox) inboxes.get(itemIndex)).setCreateDate(message.getCreateDate());
                                    inbox.setCreateDate(message.getCreateDate());
                                    inbox.setMessage(message.getMessage());
                                    inbox.setMessageTypeId(message.getMessageTypeId());
                                    inbox.setSenderType(message.getSenderType());
                                    inbox.setIsRead(1);
                                    Inbox cInbox = (Inbox) inboxes.get(itemIndex);
                                    // A row already at index 1 is refreshed in place. Any other
                                    // row is removed and reinserted at index 2, or at the end
                                    // when fewer rows remain.
                                    if (itemIndex == 1) {
                                        adapter.notifyItemChanged(itemIndex);
                                    } else {
                                        // Example: with six rows and the match at index 4, removal
                                        // leaves five rows and the row goes back in at min(2, 5) =
                                        // 2; with two rows and the match at 0, it goes back in at
                                        // min(2, 1) = 1.
                                        inboxes.remove(itemIndex);
                                        inboxes.add(Math.min(2, inboxes.size()), cInbox);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception ex) {
                                // Any exception while parsing or updating is printed, and the
                                // remaining steps are skipped.
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is stored only when the context is an Activity; onCreate copies it into
        // context, so a non-Activity host leaves both null.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = activity;
        session = new UserPreferences(context);
        // These session values are read once here and reused by every inbox request.
        professionalId = session.getInt("professionalId");
        apiKey = session.getString("apiKey");
        api = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_inbox, container, false);
        int isSpecialist = session.getInt("isSpecialist");
        binding.setLoadingCount(isSpecialist);
        View view = setupViews();
        // onCreateView can run again for the same fragment when its view is recreated; disposing
        // the old subscription first keeps a single observer, so each bus event updates the list
        // once.
        if (disposable != null)
            disposable.dispose();

        disposable = (DisposableObserver) RxBus.getSubject().subscribeWith(new DisposableObserver() {
            @Override
            public void onNext(Object event) {
                // Only non-empty String events are parsed as new-message JSON; other event types
                // on the shared subject are ignored.
                if (event instanceof String && !TextUtils.isEmpty(event.toString())) {

                    try {
                        ResponseNewMessage message =
                                gson.fromJson(event.toString(), ResponseNewMessage.class);
                        int chatRoomId = message.getChatRoomId();
                        UserChat userChat = message.getUserChat();
                        Message chatMessage = message.getMessage();
                        // updateInbox is posted to the UI thread, where the list and adapter are
                        // changed, whatever thread delivered the event.
                        activity.runOnUiThread(()-> updateInbox(chatRoomId, userChat, chatMessage));

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
        return view;
    }

    private Call createInboxRequest() {
        // Requests the page currently held in page, so callers set or advance page before building
        // the call.
        return api.getInboxes(apiKey, "professional", page, professionalId);
    }

    private View setupViews() {
        View view = binding.getRoot();
        loadingIndicator = view.findViewById(ViewIds.loadingIndicator);
        refreshLayout = view.findViewById(ViewIds.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(ColorIds.colorMu);
        RecyclerView recyclerView = view.findViewById(ViewIds.inboxList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // With item animations off, the frequent notifyDataSetChanged calls redraw rows without
        // animating them.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                recyclerView.getContext(), layoutManager.getOrientation()));
        // A fresh list for each view; loadInboxes later hands the adapter a separate list through
        // setInboxes, while paging and live updates change this field.
        inboxes = new ArrayList();
        adapter = new InboxAdapter(inboxes, new InboxAdapter.InboxClickListener() {
            @Override
            public void onInboxClick(Inbox item, int position) {
                UserChat userChat = item.getUserChat();
                Intent intent = new Intent(activity, ChatRoomActivity.class);
                intent.putExtra("chatRoomId", item.getId());
                intent.putExtra("userId", userChat.getId());
                intent.putExtra("userName", userChat.getName());
                intent.putExtra("userPicture", userChat.getPicture());
                intent.putExtra("itemPosition", position);
                inboxLauncher.launch(intent);
                // The row is marked read and redrawn as soon as the chat opens, before any result
                // comes back.
                item.setIsRead(1);
                adapter.notifyItemChanged(position);
            }
        }, new InboxAdapter.NotificationTypeClickListener() {
            @Override
            public void onNotificationTypeClick(NotificationType notificationType) {
                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                // The notification type travels as JSON, serialized with the same Gson instance
                // that parses incoming messages.
                intent.putExtra("notificationType", gson.toJson(notificationType));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 10 items, first visible position 6 and 4 rows on screen give 6 + 4 >=
                // 10, so the end is reached and loadMore runs if canLoadMore is false.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                if (!canLoadMore) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loadMore();
                    }
                }
            }
        });

        return view;
    }

    private void loadInboxes() {
        try {
            Call<ResponseInbox> call = createInboxRequest();
            call.enqueue(new Callback<ResponseInbox>() {
                @Override
                public void onFailure(Call<ResponseInbox> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(activity,
                            context.getResources()
                                    .getString(ResourceIds.loadInboxError),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResponseInbox> call, Response<ResponseInbox> response) {
                    // The indicator is hidden on any response, including non-200 codes and error
                    // bodies.
                    loadingIndicator.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        ResponseInbox responseInbox = response.body();
                        boolean error = responseInbox.getError();
                        if (!error) {
                            ArrayList<Inbox> inboxArrayList = new ArrayList<>();
                            // notification-type entries first, then the admin inbox
                            ArrayList<NotificationType> notificationInboxes = responseInbox
                                    .getNotificationTypes();
                            if (notificationInboxes != null) {
                                for (NotificationType notificationType : notificationInboxes) {
                                    // Each notification type is wrapped in an Inbox with id 0 and
                                    // no user chat, so neither update path can match it unless a
                                    // chat room id is 0.
                                    inboxArrayList.add(new Inbox(0, null, null, 0, null, null, 0, notificationType));
                                }
                            }
                            Inbox adminInbox = responseInbox.getInboxAdmin();
                            if (adminInbox != null) {
                                inboxArrayList.add(adminInbox);
                            }
                            int limit = responseInbox.getLimit();
                            inboxArrayList.addAll(responseInbox.getInboxes());
                            // The adapter's data is replaced with the combined list instead of
                            // being added to the inboxes field.
                            adapter.setInboxes(inboxArrayList);
                            // Only chat rooms count toward the limit, not the notification or
                            // admin rows. A full page, such as 20 rooms with limit 20, means more
                            // may exist, so paging is enabled; a shorter page leaves canLoadMore
                            // as it was.
                            if (responseInbox.getInboxes().size() == limit) {
                                canLoadMore = false;
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueueing the call land here; request
            // failures go to onFailure.
            Log.d("InboxFragment", "check load inbox error:" + ex.getMessage());
        }
    }

    private void loadMore() {
        // Nothing is paged while the list is empty, so the first page has to come from
        // loadInboxes.
        if (!inboxes.isEmpty()) {
            // Pull-to-refresh is off during the 1.5 s delay, so a refresh cannot reset page before
            // it is advanced.
            refreshLayout.setEnabled(false);
            // The null entry is the loading row shown while the next page is pending.
            // removeLoadingItemFromList drops the last entry once a 200 response arrives or the
            // request fails.
            inboxes.add(null);
            adapter.notifyDataSetChanged();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page advances only when the next request is built; fetchNextInboxes steps it
                    // back on failure.
                    page++;
                    fetchNextInboxes();
                    refreshLayout.setEnabled(true);
                }
            }, 1500);
            // This flag is set right away, before the delayed run, so further scroll events during
            // the delay and the request cannot queue another page.
            canLoadMore = true;
        }
    }

    private void fetchNextInboxes() {
        Call<ResponseInbox> call = createInboxRequest();
        call.enqueue(new Callback<ResponseInbox>() {
            @Override
            public void onFailure(Call<ResponseInbox> call, Throwable t) {
                call.cancel();
                // On failure, the loading row is dropped, page steps back so the same page is
                // requested next time, and scroll paging is enabled again.
                removeLoadingItemFromList();
                page--;
                canLoadMore = false;
            }

            @Override
            public void onResponse(Call<ResponseInbox> call, Response<ResponseInbox> response) {
                if (response.code() == 200) {
                    ResponseInbox responseInbox = response.body();
                    Boolean error = responseInbox.getError();
                    removeLoadingItemFromList();
                    if (!error) {
                        int limit = responseInbox.getLimit();
                        ArrayList<Inbox> inboxArrayList = responseInbox.getInboxes();
                        inboxes.addAll(inboxArrayList);
                        adapter.notifyDataSetChanged();
                        // The same full-page rule applies as in loadInboxes: a page of exactly
                        // limit rows enables paging again, and a shorter page leaves it blocked.
                        if (inboxArrayList.size() == limit) {
                            canLoadMore = false;
                        }
                    }
                }
            }
        });
    }

    private void removeLoadingItemFromList() {
        if (adapter != null && !inboxes.isEmpty()) {
            // Removes whatever element is last, on the assumption that the placeholder sits there.
            inboxes.remove(inboxes.size() - 1);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Applies a live message. An existing chat row is updated, marked unread and moved in the same
     * way as in the chat-result handler; otherwise a new unread row is appended at the end.
     */
    private void updateInbox(int chatRoomId, UserChat userChat, Message message) {
        try {
            if (inboxes != null && !inboxes.isEmpty()) {
                for (Object item : inboxes) {
                    Inbox inbox = (Inbox) item;
                    if (inbox.getId() == chatRoomId) {
                        int inboxIndex = inboxes.indexOf(inbox);
                        inbox.setId(chatRoomId);
                        inbox.setUserChat(userChat);
                        inbox.setMessage(message.getMessage());
                        inbox.setMessageTypeId(message.getMessageTypeId());
                        inbox.setSenderType(message.getSenderType());
                        inbox.setCreateDate(message.getCreateDate());
                        inbox.setIsRead(0);
                        // Row 1 keeps its place and is only redrawn; any other row is removed and
                        // reinserted at min(2, size).
                        if (inboxIndex == 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            inboxes.remove(inboxIndex);
                            inboxes.add(Math.min(2, inboxes.size()), inbox);
                            adapter.notifyDataSetChanged();
                        }
                        // Returning right after the list changes inside the for-each stops the
                        // iterator from stepping over a modified list, which would throw
                        // ConcurrentModificationException.
                        return;
                    }
                }
            }
            // Reached when the list is empty or no row has this chat room id; the new row has no
            // notification type.
            Inbox inbox =
                    new Inbox(chatRoomId, userChat, message.getMessage(), message.getMessageTypeId(),
                            message.getSenderType(), message.getCreateDate(), 0, null);
            inboxes.add(inboxes.size(), inbox);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            // Exceptions are only logged, and the list keeps whatever changes were made before the
            // failure.
            Log.d("InboxFragment", "Error:" + ex.getMessage());
        }

    }

    /**
     * Starts over from page 0 with an emptied list before loading.
     */
    public void reloadInboxes() {
        page = 0;
        if (inboxes != null)
            inboxes.clear();
        else
            inboxes = new ArrayList<>();
        loadInboxes();
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadingIndicator.setVisibility(View.VISIBLE);
        // After a fixed 1.5 s delay, the spinner stops and the first page is requested again; the
        // list is replaced when it arrives through setInboxes.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                loadInboxes();
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops bus events from reaching the list of a destroyed fragment.
        if (disposable != null)
            disposable.dispose();
    }

}
