/*
 * Displays a chat thread in which each Message is drawn by one of two bound layouts, chosen by
 * whether its sender type is "professional", and a null entry stands for a footer row that shows a
 * loading layout or an empty layout according to state. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, starting a map
 * for location messages and turning the first link with the app's scheme in a text message into a
 * tappable span. Holder clicks and map callbacks re-read the message from the shared list by their
 * current position, so they act on whatever the holder shows at that moment.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MessageBinding;
import app.binding2.MessageItemBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Message;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter {

    public interface OnImageClickListener
    {
        void onImageClick(String imageUrl);
    }
    /**
     * Called with the large image URL when a message image is tapped; it is not called when that
     * URL is null or empty.
     */
    private final OnImageClickListener imageListener;
    private final Context context;
    /**
     * Handed to every client-side row as the binding's address variable.
     */
    private final String userName;

    /**
     * Raw list shared with the caller; entries are Message objects or null, and a null entry is
     * treated as the footer row.
     */
    private final ArrayList messages;

    /**
     * View type codes; they only need to differ from each other, and onCreateViewHolder treats any
     * code it does not recognise as loadingType.
     */
    private final int professionalType = 100;
    private final int clientType = 200;
    private final int loadingType = 300;
    private final int emptyType = 400;

    //Loading = 1
    private int state = 1;

    public MessageAdapter(Context _context,
                          ArrayList _messages,
                          String _userName,
                          OnImageClickListener _imageListener) {
        context = _context;
        messages = _messages;
        userName = _userName;
        imageListener = _imageListener;
    }

    /**
     * 1 makes the footer a loading row and any other value makes it the empty row; only
     * getItemViewType reads it, so the change shows once the footer row is rebound.
     */
    public void setState(int _state) {
        state = _state;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Sender type is compared exactly, so any value other than "professional", including a
       // different casing, is drawn as a client message; a null sender type throws.
       if (messages.get(position) != null) {
            if (((Message) messages.get(position)).getSenderType().equals("professional")) {
                return professionalType;
            } else {
                return clientType;
            }
        } // null item is the footer row
        // Reached only for a null entry: for example state 1 gives loadingType, while state 0 or 2
        // gives emptyType.
        if(state == 1) {
            return loadingType;
        } else {
           return emptyType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {

        // Footer holders fall through both checks and are never bound, since their layouts carry
        // no data.
        if (viewHolder instanceof ClientMessageViewHolder) {
            Message message =
                    (Message) messages.get(position);

            ClientMessageViewHolder clientViewHolder =
                    (ClientMessageViewHolder) viewHolder;

            // The adapter's userName goes into the binding's address variable for client rows.
            ClientMessageViewHolder.bindMessage(
                    clientViewHolder,
                    message,
                    userName);
            int messageType = message.getMessageTypeId();
            // 3 is a location message
            if(messageType == 3) {
                // Each bind of a location message requests the map again; the callback then reads
                // coordinates for the position the holder has at that time.
                ClientMessageViewHolder.initMap(clientViewHolder);
            }
            // 1 is a text message
            if(messageType == 1
                    && message.getMessage()
                    .contains("dorrelix-prof-app://")) {

                // The contains check is a quick filter; the regex below finds where the link
                // starts and ends inside the text.
                String txtContent = message.getMessage();
                // Regex pattern to match the URL
                String regex = "(dorrelix-prof-app://\\S+)";
                // \S+ extends the link up to the next whitespace character, so any characters
                // joined to the end of the link become part of the URL.
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(txtContent);

                // find stops at the first match, so only the first link in a message becomes
                // tappable and later ones stay plain text.
                if (matcher.find()) {
                    String url = matcher.group(1);
                    // The spanned copy replaces the text the binding set in bindMessage; this must
                    // run after executePendingBindings or the binding would overwrite it with
                    // plain text.
                    SpannableString spannableString =
                            new SpannableString(txtContent);
                    // Calculate the start and end index of the matched URL
                    int startIndex = txtContent.indexOf(url);
                    // Example: for "Go " followed by a 12-character link and then " now", indexOf
                    // gives startIndex 3 and endIndex 15, so the span covers exactly the link.
                    int endIndex = startIndex + url.length();
                    // Apply the ClickableSpan to the spannable text with the matched URL
                    ClickableSpan clickableSpan =
                            new ClickableSpan() {
                        // Fires an ACTION_VIEW intent for the captured URL; the system picks the
                        // activity registered for the scheme, and startActivity throws
                        // ActivityNotFoundException if none is.
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Open the `dorrelix-prof-app://` deep link
                            Intent intent =
                                    new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                            widget.getContext()
                                    .startActivity(intent);
                        }

                        // Keeps the superclass link colour and forces an underline so the link
                        // reads as tappable.
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true);
                        }
                    };
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link out
                    // of the span.
                    spannableString.setSpan(
                            clickableSpan,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Set the text with the clickable span to the TextView
                    clientViewHolder.messageText.setText(spannableString);
                }
            }

        } else if (viewHolder instanceof ProfessionalMessageViewHolder) {
            // Same steps as the client branch, except the professional binding takes no address
            // variable.
            Message message =
                    (Message) messages.get(position);

            ProfessionalMessageViewHolder professionalMessageViewHolder =
                    (ProfessionalMessageViewHolder) viewHolder;
            ProfessionalMessageViewHolder.bindMessage(
                    professionalMessageViewHolder,
                    message);

            int messageType = message.getMessageTypeId();
            // 3 is a location message
            if(messageType == 3) {
                ProfessionalMessageViewHolder.initMap(professionalMessageViewHolder);
            }

            // 1 is a text message
            if(messageType == 1
                    && message.getMessage()
                    .contains("dorrelix-prof-app://")) {
                String txtContent = message.getMessage();
                // Regex pattern to match the URL
                String regex = "(dorrelix-prof-app://\\S+)";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(txtContent);
                // Same rule as the client branch: only the first link found gets a span.
                if(matcher.find()) {
                    String url = matcher.group(1);
                    SpannableString spannableString =
                            new SpannableString(txtContent);
                    // Calculate the start and end index of the matched URL
                    int startIndex = txtContent.indexOf(url);
                    int endIndex = startIndex + url.length();
                    // Apply the ClickableSpan to the spannable text with the matched URL
                    ClickableSpan clickableSpan =
                            new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Open the `dorrelix-prof-app://` deep link
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                                    widget.getContext()
                                            .startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(true);
                                }
                            };
                    spannableString.setSpan(
                            clickableSpan,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Set the text with the clickable span to the TextView
                    professionalMessageViewHolder.messageText.setText(spannableString);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Message rows use data-binding layouts so the Message can be set on them; the two footer
        // rows are plain inflated views.
        if (viewType == clientType) {
            MessageBinding clientBinding =
                    DataBindingUtil.inflate(layoutInflater,
                            LayoutIds.chat_item_other,
                            parent,
                            false);
            return new ClientMessageViewHolder(clientBinding);
        } else if (viewType == professionalType) {
            MessageItemBinding itemBinding =
                    DataBindingUtil.inflate(layoutInflater,
                            LayoutIds.chat_item_self,
                            parent,
                            false);
            return new ProfessionalMessageViewHolder(itemBinding);
        } else if(viewType == emptyType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.itemMessageEmpty, parent, false);
            return new PlaceholderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.itemLoading, parent, false);
            return new GenericViewHolder(view);
        }
    }

    /**
     * An inner, non-static class so onClick and onMapReady can read the adapter's messages,
     * context and imageListener.
     */
    private class ClientMessageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            OnMapReadyCallback {

        private MessageBinding binding;
        private TextView messageText;
        private MapView mapView;

        private GoogleMap googleMap;

        /**
         * True once onCreate and onResume have run on this holder's MapView, so rebinding a
         * recycled holder to another location message does not repeat those lifecycle calls.
         */
        private boolean mapCreated;

        static void bindMessage(ClientMessageViewHolder viewHolder,
                                Message message,
                                String address) {
            viewHolder.bindData(message, address);
        }

        static void initMap(ClientMessageViewHolder viewHolder) {
            viewHolder.initMapView();
        }

        private void bindData(Message message, String address) {
            binding.setMessage(message);
            binding.setAddress(address);
            binding.executePendingBindings();
        }

        /**
         * mapView is null if the layout has no view with the map id, and then nothing is started.
         */
        private void initMapView() {
            if(mapView != null) {
                if (!mapCreated) {
                    // A null bundle means no saved map state is restored.
                    mapView.onCreate(null);
                    mapView.onResume();
                    mapCreated = true;
                }
                // The callback may arrive after the holder is rebound, which is why onMapReady
                // looks the message up by its current position.
                mapView.getMapAsync(this); //this is OnMapReadyCallback
            }
        }

        private ClientMessageViewHolder(MessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            View view = this.binding.getRoot();
            this.messageText =
                    view.findViewById(ViewIds.messageText);
            this.mapView =
                    view.findViewById(ViewIds.messageMap);
            ImageView imageView =
                    view.findViewById(ViewIds.messageImage);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (v.getId() == ViewIds.messageImage)
            {
                // NO_POSITION is returned while the holder is being removed or the data has
                // changed without a new layout yet; the tap is then ignored.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message =
                        (Message) messages.get(position);
                // isEmpty treats null and "" alike, so taps on a message with no large image do
                // nothing.
                if (!TextUtils.isEmpty(message.getImageXl())) {
                    imageListener.onImageClick(message.getImageXl());
                }
            }
        }

        @Override
        public void onMapReady(GoogleMap _googleMap)
        {
            // Initialises the Maps SDK with the application context before the camera and markers
            // are used.
            MapsInitializer.initialize(context.getApplicationContext());
            googleMap = _googleMap;
            // Gestures and the map toolbar are off, so the map works as a static preview inside
            // the chat row.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            // A position of -1, a body that is not JSON, or a missing latitude or longitude key
            // all land in the catch, are logged, and leave the map without a marker.
            try{
                int position = getBindingAdapterPosition();
                Message message =
                        (Message) messages.get(position);
                int messageType = message.getMessageTypeId();
                // Checked again because by callback time the holder may be showing a message that
                // is not a location.
                if(messageType == 3) {
                    String json = message.getMessage();
                    // The body of a location message is a JSON object; for example
                    // {"latitude":1.5,"longitude":2.5} centres the camera on that point at zoom 13
                    // and adds one marker there.
                    JSONObject jsonObject = new JSONObject(json);
                    double lat = jsonObject.getDouble("latitude");
                    double lng = jsonObject.getDouble("longitude");
                    LatLng latLng = new LatLng(lat, lng);
                    this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    this.googleMap.addMarker(markerOptions);
                }
            } catch (Exception e) {
                Log.d("DD", "check onMapReady error:" + e.getMessage());
            }
        }
    }

    /**
     * Mirrors ClientMessageViewHolder for professional messages; it differs only in its binding
     * class and in taking no address.
     */
    private class ProfessionalMessageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,
            OnMapReadyCallback
    {

        private MessageItemBinding binding;

        private TextView messageText;

        private MapView mapView;

        private GoogleMap googleMap;

        private boolean mapCreated;

        static void bindMessage(ProfessionalMessageViewHolder viewHolder,
                                Message message) {
            viewHolder.bindData(message);
        }

        static void initMap(ProfessionalMessageViewHolder viewHolder) {
            viewHolder.initMapView();
        }

        private void bindData(Message message) {
            binding.setMessage(message);
            binding.executePendingBindings();
        }

        private void initMapView() {
            if(mapView != null) {
                if (!mapCreated) {
                    mapView.onCreate(null);
                    mapView.onResume();
                    mapCreated = true;
                }
                mapView.getMapAsync(this); //this is OnMapReadyCallback
            }

        }

        private ProfessionalMessageViewHolder(MessageItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            View view = this.binding.getRoot();
            messageText = view.findViewById(ViewIds.messageText);
            mapView = view.findViewById(ViewIds.messageMap);

            ImageView imageView = view.findViewById(ViewIds.messageImage);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (v.getId() == ViewIds.messageImage)
            {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message = (Message) messages.get(position);
                if (!TextUtils.isEmpty(message.getImageXl())) {
                    imageListener.onImageClick(message.getImageXl());
                }
            }
        }

        @Override
        public void onMapReady(GoogleMap _googleMap)
        {
            MapsInitializer.initialize(context.getApplicationContext());
            googleMap = _googleMap;
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            try{
                int position = getBindingAdapterPosition();
                Message message =
                        (Message) messages.get(position);
                int messageType = message.getMessageTypeId();
                if(messageType == 3) {
                    String json = message.getMessage();
                    JSONObject jsonObject = new JSONObject(json);
                    double lat = jsonObject.getDouble("latitude");
                    double lng = jsonObject.getDouble("longitude");
                    LatLng latLng = new LatLng(lat, lng);
                    this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    this.googleMap.addMarker(markerOptions);
                }
            } catch (Exception e) {
                Log.d("DD", "check onMapReady error:" + e.getMessage());
            }
        }

    }

    /**
     * Holder for the empty footer row; the layout needs no binding.
     */
    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        private PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the loading footer row and for any unrecognised view type.
     */
    private static class GenericViewHolder extends RecyclerView.ViewHolder {

        private GenericViewHolder(View itemView) {
            super(itemView);
        }
    }
}
