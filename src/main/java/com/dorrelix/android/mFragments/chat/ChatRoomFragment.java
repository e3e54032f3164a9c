/*
 * Drives a professional's view of one chat room. It reads the room and user ids from the hosting
 * activity's intent, loads pages of messages with the room's chat topics from the API, and sends
 * text, location and image messages. Messages live in one list shared with MessageAdapter, where
 * null entries act as placeholders: one at index 0 while a send is in flight, and one at the end
 * while an older page loads. A click in ChatTopicAdapter drills into a topic's children or saves
 * the topic through submitChatTopic. An RxBus subscription adds pushed messages and reacts to
 * topic settings for this room. UI state is pushed into the data binding flags typing, loading,
 * sendEnabled, message, topic, room and online.
 */
package com.dorrelix.android.mFragments.chat;

import app.adapters.ChatTopicAdapter;
import app.adapters.MessageAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inbox.MessageTemplateDialog;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ChatRoomActivity;
import com.dorrelix.android.mActivities.FullscreenImageActivity;
import com.dorrelix.android.mActivities.PickLocationActivity;
import com.dorrelix.android.mModels.ChatRoom;
import com.dorrelix.android.mModels.ChatRoomNotification;
import com.dorrelix.android.mModels.ChatTopic;
import com.dorrelix.android.mModels.ChatTopicSetting;
import com.dorrelix.android.mModels.Message;
import com.dorrelix.android.mModels.UserChat;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponseMessage;
import com.dorrelix.android.mResponses.ResponseNewMessage;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mUtilities.ChatEditText;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.ImageCompressor;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ResultCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding2.ChatFragmentBinding;
import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;
import app.res.ApiClient;
import app.res.RxBus;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatRoomFragment extends Fragment implements View.OnClickListener {

    private RecyclerView messageList;
    private ChatFragmentBinding binding;
    /**
     * New items are inserted at index 0 and older pages are appended at the end. Null entries are
     * placeholders (index 0 for a pending send, the last index for a page being fetched), so loops
     * over this list must skip nulls.
     */
    private ArrayList<Message> messages;
    private MessageAdapter messageAdapter;
    private ChatEditText messageInput;
    private AVLoadingIndicatorView loadingIndicator;

    private APIInterface apiService;
    private LoadingDialog progressDialog;
    private UserPreferences preferences;

    private Context context;
    private Activity activity;
    private String apiKey;
    private String userPicture;
    private Gson gson;
    // true while a page is being loaded or when no further page is available
    private boolean isLoading = true;
    /**
     * Local on/off state toggled by autoReplyButton and mirrored to the binding's online flag;
     * nothing else in this class reads it.
     */
    private boolean toggleEnabled = true;
    private int professionalId;
    /**
     * Both chatRoomId and userId stay 0 unless the activity's intent extras supply them, either
     * directly or through the notification data JSON.
     */
    private int chatRoomId = 0;
    private int userId = 0;
    /**
     * Counts the messages this fragment has sent successfully or received for this room; each
     * change is pushed to ChatRoomActivity.setNewMessageCount.
     */
    private int messageCount = 0;
    /**
     * Page index passed to getMessages. It is 0 for the first load, and startPagination increments
     * it before each further request.
     */
    private int pageNumber = 0;

    /**
     * Every topic received, both top-level and child; it is used to find children on a click and
     * to rebuild the top-level list.
     */
    private ArrayList<ChatTopic> allTopics;
    /**
     * The list shown by topicAdapter. It holds either the topics with parentId 0 or the children
     * of a clicked topic, and it is always refilled in place and followed by notifyDataSetChanged.
     */
    private ArrayList<ChatTopic> topLevelTopics;
    private ChatTopicAdapter topicAdapter;
    /**
     * Set by a topic click just before submitChatTopic, which reads it when building the request
     * and again when the save succeeds.
     */
    private ChatTopic selectedTopic;
    private DisposableObserver subscription;

    private BottomSheetDialog attachmentSheet;
    /**
     * File paths resolved from the picked URIs, uploaded in order; uploadIndex points at the next
     * one to send.
     */
    private List<String> selectedImagePaths;
    private int uploadIndex = 0;
    private ContextHelper uriPathResolver;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null when the fragment is attached to a non-Activity context. onCreate and the
        // later handlers rely on it being set, and several of them cast it to ChatRoomActivity.
        this.activity = (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the same object as activity, so either field serves for resources and toasts.
        context = activity;
        preferences = new UserPreferences(activity);
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");
        gson = new Gson();
        uriPathResolver = new ContextHelper(context);
        apiService = ApiClient.getRetrofit(context).create(APIInterface.class);
        messages = new ArrayList<>();
        allTopics = new ArrayList<>();
        topLevelTopics = new ArrayList<>();
        progressDialog = new LoadingDialog(activity);
        progressDialog.setCancelable(false);
        // Reads the extras of the hosting activity's intent, not the fragment's own arguments.
        Bundle args = activity.getIntent().getExtras();
        if (args != null) {
            chatRoomId = args.getInt("chatRoomId");
            userId = args.getInt("userId");
            userPicture = args.getString("userPicture");
            // A "data" extra holds notification JSON. When it parses, its room id, user id and
            // picture replace the plain extras read just above.
            if (args.containsKey("data")) {
                try {
                    ChatRoomNotification chatRoomNotification = new Gson().fromJson(args.getString("data"), ChatRoomNotification.class);
                    UserChat userChat = chatRoomNotification.getUserChat();
                    chatRoomId = chatRoomNotification.getChatRoomId();
                    userId = userChat.getId();
                    userPicture = userChat.getPicture();
                    // Sets the toolbar title from the notification's user name 500 ms later on the
                    // main looper; the cast requires the host to be a ChatRoomActivity.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ChatRoomActivity) activity).setToolbarTitle(userChat.getName());
                        }
                    }, 500);
                } catch (IllegalStateException | JsonSyntaxException e) {
                    // A parse failure happens inside fromJson, before any assignment, so the
                    // values from the plain extras are kept.
                    Log.d("ChatRoomFragment", "error message:" + e.getMessage());
                }
            }
        }
        // Results posted under "messageTemplate" on the child fragment manager, where onClick
        // shows MessageTemplateDialog, put the chosen template text into the input. messageInput
        // must already have been set by initViews when this fires.
        getChildFragmentManager().setFragmentResultListener("messageTemplate", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String message = result.getString("message");
                messageInput.setText(message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentChatRoom, container, false);
        // Initial binding state: typing on, loading off, sending off until loadMessages decides
        // otherwise, and online taken from toggleEnabled.
        binding.setTyping(true);
        binding.setLoading(false);
        binding.setSendEnabled(false);
        binding.setOnline(toggleEnabled);
        // initViews wires every listener and both lists, then returns the binding's root view.
        return initViews();
    }

    private View initViews() {
        View view = binding.getRoot();
        loadingIndicator = view.findViewById(ViewIds.loadingIndicator);
        messageInput = view.findViewById(ViewIds.messageInput);
        FrameLayout chatTextLayout = view.findViewById(ViewIds.chatTextLayout);
        FrameLayout plusTextLayout = view.findViewById(ViewIds.attachLayout);
        FrameLayout userTextLayout = view.findViewById(ViewIds.templateButtonLayout);
        FrameLayout sendTextLayout = view.findViewById(ViewIds.sendLayout);
        MaterialButton topicRefreshButton = view.findViewById(ViewIds.topicRefreshButton);
        MaterialButton autoReplyButton = view.findViewById(ViewIds.autoReplyButton);
        // All six controls share onClick, which dispatches on the view id.
        chatTextLayout.setOnClickListener(this);
        plusTextLayout.setOnClickListener(this);
        userTextLayout.setOnClickListener(this);
        sendTextLayout.setOnClickListener(this);
        topicRefreshButton.setOnClickListener(this);
        autoReplyButton.setOnClickListener(this);
        // setupMessageList passes userPicture to MessageAdapter, so it relies on onCreate having
        // read the intent extras first.
        setupMessageList(view);
        setupTopicList(view);
        // Focusing the input clears the typing flag, because setSendEnabled only sets
        // binding.typing.
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ChatRoomFragment.this.setSendEnabled(false);
                }
            }
        });
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // typing is true only while the input is empty. Typing "a" gives length 1 and sets
                // it false; deleting back to empty sets it true again.
                boolean displayEnabled = s.length() <= 0;
                ChatRoomFragment.this.setSendEnabled(displayEnabled);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // A pre-IME key event reported by ChatEditText sets typing back on and drops focus from
        // the input.
        messageInput.setOnKeyPreIme(new ChatEditText.OnKeyPreImeListener() {
            @Override
            public void onKeyPreIme() {
                ChatRoomFragment.this.setSendEnabled(true);
                ChatRoomFragment.this.messageInput.clearFocus();
            }
        });
        return view;
    }

    private void setupTopicList(View view) {
        // A click on a top-level topic (parentId 0) drills into its children when any exist. A
        // top-level topic with no children, or any child topic, becomes selectedTopic and is saved
        // at once.
        topicAdapter = new ChatTopicAdapter(topLevelTopics, new ChatTopicAdapter.OnTopicClickListener() {
            public void onTopicClick(int position, ChatTopic topic) {
                // The clicked topic is bound before the branch, so it is shown even when the click
                // only drills down.
                binding.setTopic(topic);
                // Example: clicking topic 4 (parentId 0) while allTopics holds topics 7 and 8 with
                // parentId 4 replaces the shown list with 7 and 8. Clicking 7 then saves topic 7.
                if (topic.getParentId() == 0) {
                    int parentId = topic.getId();
                    List<ChatTopic> childList = new ArrayList();
                    for (ChatTopic _topic : allTopics) {
                        if (_topic.getParentId() == parentId) {
                            childList.add(_topic);
                        }
                    }
                    if (!childList.isEmpty()) {
                        topLevelTopics.clear();
                        topLevelTopics.addAll(childList);
                        topicAdapter.notifyDataSetChanged();
                    } else {
                        selectedTopic = topic;
                        submitChatTopic();
                    }
                } else {
                    selectedTopic = topic;
                    submitChatTopic();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        RecyclerView topicList = view.findViewById(ViewIds.topicList);
        topicList.setLayoutManager(layoutManager);
        topicList.setItemAnimator(new DefaultItemAnimator());
        topicList.setAdapter(topicAdapter);
    }

    private void setupMessageList(View view) {
        messageList = view.findViewById(ViewIds.messageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        // stackFromEnd makes the items fill the RecyclerView from its bottom edge.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setItemAnimator(new DefaultItemAnimator());
        // Image taps open FullscreenImageActivity with the tapped URL and a custom transition.
        messageAdapter = new MessageAdapter(this.context, messages, userPicture,
                new MessageAdapter.OnImageClickListener() {
                    @Override
                    public void onImageClick(String imageUrl) {
                        Intent intent = new Intent(activity, FullscreenImageActivity.class);
                        intent.putExtra("imageUrl", imageUrl);
                        startActivity(intent);
                        // overrideActivityTransition exists from API 34 on; older releases fall
                        // back to overridePendingTransition.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.imageEnter, AttrIds.imageExit);
                        } else {
                            activity.overridePendingTransition(AttrIds.imageEnter, AttrIds.imageExit);
                        }
                    }
                });
        messageList.setAdapter(messageAdapter);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // isLoading blocks re-entry: it is set true right after a page is requested, and
                // it is only set false again when a page comes back full. Example: first visible
                // 5, last visible 12 and 17 items gives 5 + 12 >= 17, so the next page is
                // requested.
                if (!isLoading && firstVisibleItem + lastVisibleItem >= totalItemCount) {
                    ChatRoomFragment.this.startPagination();
                    isLoading = true;
                }
            }
        });
    }

    /**
     * Opens the system photo picker limited to images; the result goes to pickImagesLauncher.
     */
    private void launchImagePicker() {
        pickImagesLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Uploads the selected images one at a time. ImageUploadCallback calls this again after each
     * response or failure, and it stops once uploadIndex reaches the list size. A failed
     * compression ends the chain, so later images are not sent.
     */
    private void uploadNextImage() {
        if (uploadIndex >= selectedImagePaths.size()) {
            return;
        }
        String path = selectedImagePaths.get(uploadIndex);
        File compressedImageFile = new File(path);
        // The variable named compressedImageFile here is the original picked file. The compressed
        // file arrives as the callback's file argument, and both are passed to uploadImage.
        ImageCompressor imageCompressor = new ImageCompressor();
        imageCompressor.compressFile(activity, compressedImageFile,
                ResultCallback.Companion.create((file, error) -> uploadImage(compressedImageFile, (File) file,
                        error)));
    }

    /**
     * Only a non-null compressed file is uploaded, as a multipart "upload_image" part named after
     * the original file and URL-encoded as UTF-8. The error argument is not read here.
     */
    private void uploadImage(File imageFile, File compressedImageFile, Throwable error) {
        if (compressedImageFile != null) {
            try {
                RequestBody requestFile = RequestBody.create(compressedImageFile,
                        MediaType.parse("image/*"));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("upload_image",
                        URLEncoder.encode(imageFile.getName(), "utf-8"),
                        requestFile);
                // The placeholder goes in before the call, so handleSendResponse or
                // handleSendFailure, reached through ImageUploadCallback, has a first item to
                // remove.
                showPendingMessage();
                Call call = createImageMessageCall(filePart);
                call.enqueue(new ImageUploadCallback(this));
                // The index advances right after enqueue, so the callback's call to
                // uploadNextImage picks the following path.
                uploadIndex++;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // The finally block deletes the file at the picked path whether or not the request
                // was built.
                imageFile.delete();
            }
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. A RESULT_OK reply is sent as a type 3 message whose text is
     * JSON such as {"latitude":1.5,"longitude":2.5}.
     */
    ActivityResultLauncher pickLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                public void onActivityResult(Object o) {
                    ActivityResult result = (ActivityResult) o;
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // Bundle.getDouble yields 0.0 for a missing key, so absent coordinates are
                        // sent as 0.0.
                        Double latitude = data.getExtras().getDouble("latitude");
                        Double longitude = data.getExtras().getDouble("longitude");
                        try {
                            JSONObject location = new JSONObject();
                            location.put("latitude", latitude);
                            location.put("longitude", longitude);
                            String locationString = location.toString();
                            ChatRoomFragment.this.sendTextMessage(locationString, 3);
                        } catch (JSONException e) {
                            Log.e("ChatRoomFragment", "json parsing error: " + e.getMessage());
                        }
                    }
                }
            });

    /**
     * Lets the user pick up to 5 media items. An empty list, as returned when the picker is
     * dismissed, is ignored by handlePickedImages.
     */
    ActivityResultLauncher pickImagesLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(5),
            new ActivityResultCallback() {
                public void onActivityResult(Object o) {
                    List<Uri> uris = (List<Uri>) o;
                    handlePickedImages(uris);
                }
            });

    /**
     * Resolves each URI to a file path through ContextHelper, replaces any earlier selection and
     * restarts the upload chain at index 0.
     */
    private void handlePickedImages(List<? extends Uri> stringUris) {
        if (!stringUris.isEmpty()) {
            selectedImagePaths = new ArrayList();
            for (Uri uri : stringUris) {
                String image = uriPathResolver.getPath(uri);
                selectedImagePaths.add(image);
            }
            uploadIndex = 0;
            uploadNextImage();
        }
    }

    /**
     * Fetches the page given by pageNumber together with topics and room state, then sets the
     * binding flags from the reply.
     */
    private void loadMessages() {
        Call call = createMessagesCall();
        call.enqueue(new Callback() {
            public void onFailure(Call call, Throwable t) {
                // On failure only a toast is shown, and the loading indicator stays visible.
                call.cancel();
                Toast.makeText(ChatRoomFragment.this.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void onResponse(Call call, Response response) {
                // The indicator is hidden on any HTTP reply. A non-200 reply changes nothing else.
                ChatRoomFragment.this.loadingIndicator.setVisibility(View.GONE);
                boolean displayTextEnabled = false;
                boolean sendTextEnabled = false;
                String message = null;
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    ResponseMessage msgResponse = (ResponseMessage) response.body();
                    if (!msgResponse.getError()) {

                        // set chatTopics
                        ArrayList<ChatTopic> chatTopics = msgResponse.getChatTopics();
                        if (chatTopics != null) {

                            // add chatTopics
                            allTopics.addAll(chatTopics);

                            // filter chatTopics
                            for (ChatTopic topic : chatTopics) {
                                if (topic.getParentId() == 0) {
                                    topLevelTopics.add(topic);
                                }
                            }
                            topicAdapter.notifyDataSetChanged();
                        }

                        // set messages limit
                        int limit = msgResponse.getLimit();

                        // get messages
                        ArrayList<Message> results = msgResponse.getMessages();
                        if (!results.isEmpty()) {
                            // If the cached message at index 0 has the same id as the first
                            // fetched one, the cached copy is dropped so it is not listed twice.
                            // Only index 0 is compared.
                            if (!messages.isEmpty() && messages.get(0).getId() == results.get(0).getId()) {
                                messages.remove(0);
                            }
                            messages.addAll(results);
                            messageAdapter.notifyDataSetChanged();
                            // A full page suggests more may exist, so pagination is re-enabled.
                            // Example: with limit 20, 20 results allow another page, while 12
                            // results leave isLoading true and stop further requests.
                            if (results.size() == limit) {
                                isLoading = false;
                            }
                        }

                        // get chat room
                        ChatRoom chatRoom = msgResponse.getChatRoom();
                        binding.setRoom(chatRoom);

                        // display message
                        sendTextEnabled = true;
                        // For admin replies that carry a room, empty tags turn the loading flag on
                        // and sending off. This is the same pair the ChatTopicSetting handler sets
                        // when it shows topics. Non-empty tags instead become a banner built from
                        // topicTagsFormat.
                        if (msgResponse.isAdmin()) {
                            if (chatRoom != null) {
                                String displayTags = chatRoom.getTags();
                                if (TextUtils.isEmpty(displayTags)) {
                                    displayTextEnabled = true;
                                    sendTextEnabled = false;
                                } else {
                                    String messageTemplate = ChatRoomFragment.this.context.getResources().getString(ResourceIds.topicTagsFormat);
                                    message = String.format(messageTemplate, displayTags);
                                }
                            }
                        }
                    }
                    // Checked whatever the error flag says. A blocked room replaces the banner,
                    // hides the booking button and disables sending.
                    if (msgResponse.isBlocked()) {
                        message = ChatRoomFragment.this.context.getResources().getString(ResourceIds.chatBlocked);
                        ((ChatRoomActivity) ChatRoomFragment.this.activity).hideBookingButton();
                        sendTextEnabled = false;
                    }
                    // message stays null unless it was set above, and a null value clears any
                    // earlier banner.
                    binding.setMessage(message);
                    binding.setLoading(displayTextEnabled);
                    binding.setSendEnabled(sendTextEnabled);
                }
            }
        });
    }

    /**
     * Sets adapter state 1 and appends a null footer. After 1.5 s it advances pageNumber and
     * fetches that page; reloadMessages removes the footer on a 200 reply.
     */
    private void startPagination() {
        messageAdapter.setState(1);
        messages.add(null);
        messageAdapter.notifyDataSetChanged();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNumber = pageNumber + 1;
                reloadMessages();
            }
        }, 1500);
    }

    /**
     * Sends the same request as loadMessages for the current pageNumber. Results are appended
     * after the older messages without a duplicate check.
     */
    private void reloadMessages() {
        Call call = createMessagesCall();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                call.cancel();
                Toast.makeText(ChatRoomFragment.this.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    ResponseMessage msgResponse = (ResponseMessage) response.body();
                    Boolean error = msgResponse.getError();
                    // The footer is removed before the error flag is checked, so it goes even when
                    // the server reports an error.
                    removePendingItem();
                    if (!error) {
                        ArrayList<Message> results = msgResponse.getMessages();
                        if (!results.isEmpty()) {
                            int limit = msgResponse.getLimit();
                            messages.addAll(results);
                            messageAdapter.notifyDataSetChanged();
                            if (results.size() == limit) {
                                isLoading = false;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the booking button when the profile's group id is above 1: group 2 hides it, group 1
     * keeps it. Any exception while reading the body is caught and printed.
     */
    private void checkProfessionalGroup() {
        Call call = createProfessionalProfileCall();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                call.cancel();
                Toast.makeText(ChatRoomFragment.this.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        ResponseProfessionalProfile profileResponse = (ResponseProfessionalProfile) response.body();
                        Boolean error = profileResponse.getError();
                        if (!error) {
                            int professionalGroupId = profileResponse.getProfessional().getProfessionalGroupId();
                            if (professionalGroupId > 1) {
                                ((ChatRoomActivity) ChatRoomFragment.this.activity).hideBookingButton();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Saves selectedTopic for this room while the non-cancelable progress dialog is shown. The
     * dialog is dismissed on every reply and on failure.
     */
    private void submitChatTopic() {
        progressDialog.show();
        Call call = createSaveTopicCall();
        call.enqueue(new Callback<ResponseBasic>() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                progressDialog.dismiss();
                call.cancel();
                Toast.makeText(ChatRoomFragment.this.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                progressDialog.dismiss();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    ResponseBasic basicResponse = (ResponseBasic) response.body();
                    // On success the banner shows the topic name through topicTagsFormat and
                    // sending is enabled. A server error is shown as a toast with its message.
                    if (!basicResponse.getError()) {
                        String tags = ChatRoomFragment.this.selectedTopic.getName();
                        String messageTemplate = ChatRoomFragment.this.context.getResources().getString(ResourceIds.topicTagsFormat);
                        String message = String.format(messageTemplate, tags);
                        binding.setMessage(message);
                        binding.setSendEnabled(Boolean.TRUE);
                        binding.setLoading(Boolean.FALSE);
                    } else {
                        String message = basicResponse.getMessage();
                        Toast.makeText(ChatRoomFragment.this.context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Removes the last item, which must be the null footer added by startPagination; an empty list
     * would throw.
     */
    private void removePendingItem() {
        if (this.messageAdapter != null) {
            messages.remove(messages.size() - 1);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes index 0, which is expected to be the placeholder from showPendingMessage; an empty
     * list would throw.
     */
    private void removeFirstMessage() {
        messages.remove(0);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * A null entry at index 0 with adapter state 0 is the placeholder for a message being sent.
     * handleSendResponse removes it, as does a failed send.
     */
    private void showPendingMessage() {
        messageAdapter.setState(0);
        messages.add(0, null);
        messageAdapter.notifyDataSetChanged();
        messageList.scrollToPosition(0);
    }

    /**
     * messageType 1 is plain text from the input and 3 is location JSON from pickLocationLauncher.
     * Images use type 2 in createImageMessageCall.
     */
    private void sendTextMessage(String message, int messageType) {
        showPendingMessage();
        Call call = createTextMessageCall(message, messageType);
        call.enqueue(new Callback() {
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                ChatRoomFragment.this.handleSendFailure();
            }

            public void onResponse(Call call, Response response) {
                ChatRoomFragment.this.handleSendResponse(response);
            }
        });
    }

    /**
     * Listens on the shared RxBus subject for two kinds of events: a non-empty String holding
     * new-message JSON, and a ChatTopicSetting for a room. The subscription is kept so
     * onDestroyView can dispose it.
     */
    private void subscribeToEvents() {
        subscription = ((DisposableObserver) RxBus.getSubject()
                .subscribeWith(new DisposableObserver() {
                    public void onComplete() {
                    }

                    public void onError(Throwable e) {
                    }

                    public void onNext(Object o) {
                        if (o instanceof String && !TextUtils.isEmpty(o.toString())) {
                            try {
                                ResponseNewMessage messageResponse = ChatRoomFragment.this.gson.fromJson(o.toString(), ResponseNewMessage.class);
                                final Message newMessage = messageResponse.getMessage();
                                // A message whose id already appears in the list is ignored, with
                                // placeholders skipped. So a pushed message this fragment has
                                // already added is not shown twice.
                                if (!messages.isEmpty()) {
                                    for (Message message : messages) {
                                        if (message != null) {
                                            if (message.getId() == newMessage.getId()) {
                                                return;
                                            }
                                        }
                                    }
                                }
                                // Only messages for this room are added, and only once the list
                                // already has content.
                                if (ChatRoomFragment.this.chatRoomId == newMessage.getChatRoomId() && !messages.isEmpty()) {
                                    messageCount = messageCount + 1;
                                    ChatRoomActivity chatRoomActivity = (ChatRoomActivity) activity;
                                    chatRoomActivity.setNewMessageCount(messageCount);
                                    chatRoomActivity.setNewMessageData(o.toString());
                                    // The list and adapter are changed inside runOnUiThread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChatRoomFragment.this.addNewMessage(newMessage);
                                        }
                                    });
                                }

                            } catch (JsonSyntaxException ex) {
                                Log.d("ChatRoomFragment", "Error:" + ex.getMessage());
                            }
                        } else {
                            // A ChatTopicSetting for this room either shows the topic picker again
                            // (isDisplayed true), or, when not displayed and carrying tags, shows
                            // those tags as the banner and enables sending. When it is not
                            // displayed and its tags are empty, nothing changes.
                            if (o instanceof ChatTopicSetting) {
                                ChatTopicSetting topicSetting = (ChatTopicSetting) o;
                                int chatRoomId = topicSetting.getChatRoomId();
                                if (ChatRoomFragment.this.chatRoomId == chatRoomId) {
                                    if (topicSetting.isDisplayed()) {
                                        // Reset: loading on, sending off, banner and chosen topic
                                        // cleared, top-level list rebuilt, and keyboard closed,
                                        // which also empties the input.
                                        binding.setLoading(Boolean.TRUE);
                                        binding.setSendEnabled(Boolean.FALSE);
                                        binding.setMessage(null);
                                        binding.setTopic(null);
                                        ChatRoomFragment.this.refreshTopicList();
                                        ChatRoomFragment.this.hideKeyboard();
                                    } else {
                                        boolean hideTopics = topicSetting.isDisplayed();
                                        if (!hideTopics) {
                                            String displayTags = topicSetting.getTags();
                                            if (!TextUtils.isEmpty(displayTags)) {
                                                String messageTemplate = ChatRoomFragment.this.context.getResources().getString(ResourceIds.topicTagsFormat);
                                                String message = String.format(messageTemplate, displayTags);
                                                binding.setLoading(Boolean.FALSE);
                                                binding.setSendEnabled(Boolean.TRUE);
                                                binding.setMessage(message);
                                                ChatRoomFragment.this.hideKeyboard();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Puts a pushed message at the top of the list and scrolls to it.
     */
    private void addNewMessage(Message message) {
        messages.add(0, message);
        messageAdapter.notifyDataSetChanged();
        messageList.scrollToPosition(0);
    }

    /**
     * Posted to the UI thread because it is called both from onClick and from the RxBus handler.
     * It undoes any drill-down by rebuilding the parentId 0 topics from allTopics.
     */
    private void refreshTopicList() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topLevelTopics.clear();
                for (ChatTopic topic : allTopics) {
                    if (topic.getParentId() == 0) {
                        topLevelTopics.add(topic);
                    }
                }
                topicAdapter.notifyDataSetChanged();
                binding.setTopic(null);
            }
        });
    }

    /**
     * Every API call here identifies the caller with apiKey and the role string "professional".
     */
    private Call createMessagesCall() {
        return apiService.getMessages(apiKey, "professional", pageNumber,
                chatRoomId, userId, professionalId);
    }

    /**
     * Requires selectedTopic to be set; the topic's name is sent as the message text along with
     * its id.
     */
    private Call createSaveTopicCall() {
        String message = selectedTopic.getName();
        return apiService.saveChatTopic(apiKey, "professional",
                chatRoomId, selectedTopic.getId(), message);
    }

    private Call createProfessionalProfileCall() {
        return apiService.getProfessionalProfile(apiKey, "professional", professionalId);
    }

    private Call createTextMessageCall(String message, int messageType) {
        return this.apiService.addMessageText(apiKey,
                "professional", chatRoomId,
                professionalId, userId, message,
                messageType, "professional");
    }

    /**
     * The recipient role is sent as its own text/plain part next to the image part, with message
     * type 2.
     */
    private Call createImageMessageCall(MultipartBody.Part filePart) {
        RequestBody toRole = RequestBody.create("professional", MediaType.parse("text/plain"));
        return apiService.addMessageImage(apiKey, "professional", chatRoomId, professionalId,
                userId, filePart, 2, toRole);
    }

    /**
     * Removes the placeholder first on any reply. Only a 200 body is read, as a raw string that is
     * parsed with Gson and also handed to the activity unchanged.
     */
    private void handleSendResponse(Response response) {
        removeFirstMessage();
        if (response.code() == HttpURLConnection.HTTP_OK) {
            try {
                // A ResponseBody can be read only once, so the string is read a single time and
                // reused.
                String data = (String) ((ResponseBody) response.body()).string();
                ResponseNewMessage messageResponse = gson.fromJson(data, ResponseNewMessage.class);
                boolean error = messageResponse.getError();
                if (error) {
                    Toast.makeText(this.context, this.getResources().getString(ResourceIds.sendMessageFailed),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // A successful send is counted like a received message and is inserted at
                    // index 0, where the placeholder was.
                    messageCount = messageCount + 1;
                    ChatRoomActivity chatRoomActivity = (ChatRoomActivity) activity;
                    chatRoomActivity.setNewMessageCount(messageCount);
                    chatRoomActivity.setNewMessageData(data);
                    Message message = messageResponse.getMessage();
                    messages.add(0, message);
                    messageAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Read or parse errors are only printed; the placeholder has already been removed
                // by then.
                e.printStackTrace();
            }
        }
    }

    /**
     * Package-level bridges so that ImageUploadCallback, in the same package, can reach the
     * private send and upload handlers.
     */
    static void forwardSendResponse(ChatRoomFragment fragment, Response response) {
        fragment.handleSendResponse(response);
    }

    /**
     * A send that got no reply takes its placeholder off and says the message was not sent.
     */
    private void handleSendFailure() {
        removeFirstMessage();
        Toast.makeText(this.context, this.context.getResources().getString(ResourceIds.sendMessageFailed),
                Toast.LENGTH_SHORT).show();
    }

    static void forwardSendFailure(ChatRoomFragment fragment) {
        fragment.handleSendFailure();
    }

    static void forwardUploadNextImage(ChatRoomFragment fragment) {
        fragment.uploadNextImage();
    }

    /**
     * Sets only the binding's typing flag, not sendEnabled, which is set directly on binding
     * elsewhere.
     */
    private void setSendEnabled(boolean displayTextEnabled) {
        this.binding.setTyping(displayTextEnabled);
    }

    /**
     * Also empties the input. When no view has focus, getCurrentFocus returns null, and the
     * resulting exception is caught and printed.
     */
    private void hideKeyboard() {
        try {
            messageInput.getText().clear();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new sheet on each call and keeps it in attachmentSheet so onClick can dismiss it;
     * its four controls route to onClick.
     */
    private void showAttachmentSheet() {
        attachmentSheet = new BottomSheetDialog(this.context);
        attachmentSheet.setContentView(LayoutIds.bottomSheetAttachment);
        attachmentSheet.show();
        FontAwesome fontAwesome = attachmentSheet.findViewById(ViewIds.closeIcon);
        LinearLayout locationLayout = attachmentSheet.findViewById(ViewIds.locationLayout);
        LinearLayout imageLayout = attachmentSheet.findViewById(ViewIds.imageLayout);
        LinearLayout templateLayout = attachmentSheet.findViewById(ViewIds.templateSheetLayout);
        templateLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        fontAwesome.setOnClickListener(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.sendLayout) {
            // The text is trimmed before the check. So "  hi " is sent as "hi" with type 1, and
            // whitespace-only input shows the empty-message toast.
            String messageText = messageInput.getText().toString().trim();
            if (!TextUtils.isEmpty(messageText) || messageText.equals(" ")) {
                // The input is cleared before the request is made, so a failed send does not
                // restore the text.
                messageInput.getText().clear();
                int messageType = 1;
                sendTextMessage(messageText, messageType);
            } else {
                String errorMessage = getResources().getString(ResourceIds.emptyMessage);
                Toast.makeText(this.context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (id == ViewIds.attachLayout) {
            showAttachmentSheet();
        } else if (id == ViewIds.imageLayout) {
            // imageLayout, locationLayout, templateSheetLayout and closeIcon exist only in the
            // attachment sheet, so attachmentSheet is set whenever one of them is clicked.
            launchImagePicker();
            attachmentSheet.dismiss();
        } else if (id == ViewIds.chatTextLayout) {
            setSendEnabled(true);
        } else if (id == ViewIds.topicRefreshButton) {
            refreshTopicList();
        } else if (id == ViewIds.autoReplyButton) {
            toggleEnabled = !toggleEnabled;
            binding.setOnline(toggleEnabled);
        } else if (id == ViewIds.locationLayout) {
            Intent intent = new Intent(activity, PickLocationActivity.class);
            intent.putExtra("from", "chat");
            pickLocationLauncher.launch(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.locationEnter, AttrIds.locationExit);
            } else {
                activity.overridePendingTransition(AttrIds.locationEnter, AttrIds.locationExit);
            }
            attachmentSheet.dismiss();
        } else if (id == ViewIds.templateSheetLayout || id == ViewIds.templateButtonLayout) {
            if (id == ViewIds.templateSheetLayout) {
                attachmentSheet.dismiss();
            }
            MessageTemplateDialog bottomSheetFragment = MessageTemplateDialog.newInstance();
            bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
        } else if (id == ViewIds.closeIcon) {
            attachmentSheet.dismiss();
        }
    }

    /**
     * Disposes the RxBus subscription made in onViewCreated so a destroyed view gets no more
     * events; a new view subscribes again.
     */
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Order: first page and topics, then the booking-button check, then push events. Pushed
     * messages are dropped until the list holds something.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMessages();
        checkProfessionalGroup();
        subscribeToEvents();
    }
}
