/*
 * Gson model of one article entry. Its helpers turn the publish timestamp into a Thai-locale
 * display string and pull the first image address out of the HTML content.
 */
package com.dorrelix.android.mModels;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("date_published")
    private String date;

    @SerializedName("content_html")
    private String contentHTML;


    public Article() {
    }

    public String getContentHTML() {
        return contentHTML;
    }

    /**
     * Keeps only the part before "T" and adds a midnight time. It then parses that in the default
     * locale and formats it with Thai day and month names, so the time shown is always 00:00. Any
     * failure, including a null or unparseable date, returns null.
     */
    public String getDate() {
        try {
            String[] datetime = date.split("T");
            String date = datetime[0] + " " + "00:00:00";

            // Parse the date part and format it in Thai
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parsedDate = inputFormat.parse(date);

            SimpleDateFormat targetFormat = new SimpleDateFormat("EEE d MMM yyyy (HH:mm)", new Locale("th"));
            String formattedDate = targetFormat.format(parsedDate);

            return formattedDate;
        }catch (Exception e) {
            return null;
        }
    }

    public String getImageURL (){
        // Takes the first double-quoted src attribute in the HTML, so content whose first image
        // has src="a.jpg" gives a.jpg. With no match it returns an empty string, not null.
        Pattern pattern = Pattern.compile("src=\"([^\"]*)\"");
        Matcher matcher = pattern.matcher(getContentHTML());

        if (matcher.find()) {
            return matcher.group(1); // Group 1 contains the URL within the quotes
        } else {
            return "";
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
