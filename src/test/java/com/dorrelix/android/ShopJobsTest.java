/*
 * Drives the app's shop end to end under Robolectric against a backend server started fresh for
 * each test: browsing and the cart, checkout and its checks, the address form, purchases and their
 * paging, bank transfer slips, QR payments and pushes. Static helpers read what a screen shows and
 * open screens. Each test reaches its screen through the helper chain openShop, cart, checkout,
 * pickCentre and pickDate, or through purchasesTab and purchaseDetail. Each next screen is started
 * by hand from the intent the previous one recorded. Assertions check the UI and also the server's
 * JSON, which the tests read and edit in place to set up cases.
 */
package com.dorrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import com.dorrelix.android.mActivities.ProductDetailActivity;
import com.dorrelix.android.mActivities.ProductPhotosActivity;
import com.dorrelix.android.mActivities.ShopActivity;
import com.dorrelix.android.mUtilities.CartManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrelix.android.mActivities.BankTransferActivity;
import com.dorrelix.android.mActivities.CheckoutActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.app.NotificationManager;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.ShopApi;

/** The shop from the profile menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Created with an empty coroutine context and no activity of its own; it only gives openMenu a
     * way to find and click Compose nodes in whatever activity AppRun launched.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the base-URL property after the server stops, so no test runs with the previous
        // test's value.
        System.clearProperty("api.base.url");
    }

    /** All text the view shows, its descendants' included. */
    static String texts(View view) {
        // Each shown TextView's text is followed by '|', so a check like "Microfiber cloth|120.00"
        // means the name comes directly before the price in tree order.
        StringBuilder out = new StringBuilder();
        // isShown also checks the ancestors, so text inside a hidden container is skipped even
        // though the recursion still visits it.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // Waits until the adapter has laid out at least one row; callers that then read row 0 by
        // position depend on this.
        AppRun.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling the main looper lets the scroll lay out; without it the holder for an off-screen
        // position is not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Activity next(Activity activity) {
        // Takes the intent the activity recorded as started and creates that activity, because
        // Robolectric records a start without running it.
        return AppRun.start(shadowOf(activity).getNextStartedActivity());
    }

    /** Saved login of the phone's professional, the profile tab, and the menu entry; answers the screen it opens. */
    static Activity openMenu(ComposeTestRule compose, BackendServer server, String phone, int label) throws Exception {
        AppRun.logIn(server, phone);
        Activity main = AppRun.launch();
        BottomNavigationView nav = main.findViewById(ViewIds.bottomNavigation);
        // The last bottom navigation item is the profile tab, whichever number of items the menu
        // holds.
        nav.setSelectedItemId(nav.getMenu().size() - 1);
        String text = main.getString(label);
        // The Compose menu loads asynchronously, so this waits until a node with the label's text
        // exists before acting on it.
        AppRun.waitFor(() -> !FindersKt.onAllNodesWithText(compose, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty());
        // Scrolls first because the entry may be below the fold of the profile list.
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(compose, text, false, false, false)));
        return next(main);
    }

    private Activity openShop(String phone) throws Exception {
        Activity shop = openMenu(compose, server, phone, R.string.profile_menu_shop);
        assertEquals(ShopActivity.class, shop.getClass());
        return shop;
    }

    /** Browse and product: the list, the detail, add-to-cart up to the free stock, a photo opens the viewer. */
    @Test
    public void browseAndAddToCartUpToFreeStock() throws Exception {
        Activity shop = openShop("0812345678");
        RecyclerView products = list(shop, R.id.product_recycler_list);
        String shown = screen(shop);
        assertTrue(shown, shown.contains("Microfiber cloth|120.00") && shown.contains("Floor cleaner|100.00"));

        // Clicks the card inside row 0, not the row itself; the first row is the microfiber cloth,
        // product 11 in warehouse 1.
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_card).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("productId", 0));
        assertEquals(1, intent.getIntExtra("warehouseId", 0));
        Activity detail = AppRun.start(intent);
        AppRun.waitFor(() -> "Microfiber cloth".contentEquals(((AppCompatActivity) detail).getSupportActionBar().getTitle()));
        // Three clicks against two free units, so the third is the one refused, which is what
        // raises the limit toast checked below.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.add_to_cart_button).performClick();
        }
        // stock 3, one unit held by unpaid purchase #3
        assertEquals(2, new CartManager(detail).getCount());
        assertEquals("2", ((TextView) detail.findViewById(R.id.custom_cart_count)).getText().toString());
        assertEquals(detail.getString(R.string.cart_limit_reached), ShadowToast.getTextOfLatestToast());

        ViewGroup photos = detail.findViewById(R.id.photo_pager);
        AppRun.waitFor(() -> photos.getChildCount() > 0);
        // The first page of the photo pager opens the full-screen viewer, whose "photos" extra
        // carries the image URLs as a string.
        photos.getChildAt(0).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductPhotosActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("photos").contains("https://cdn.example/products/11_xl.jpg"));
    }

    /** From the start to the cart holding `units` microfiber cloths (add, then buy now). */
    private Activity cart(String phone, int units) throws Exception {
        Activity shop = openShop(phone);
        list(shop, R.id.product_recycler_list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_card).performClick();
        Activity detail = next(shop);
        AppRun.waitFor(() -> "Microfiber cloth".contentEquals(((AppCompatActivity) detail).getSupportActionBar().getTitle()));
        // Starts at 1 because buy now adds the last unit itself, so units = 2 means one add click
        // then buy now; the wait then looks for 2 * 120 = "240.00".
        for (int i = 1; i < units; i++) {
            detail.findViewById(R.id.add_to_cart_button).performClick();
        }
        detail.findViewById(R.id.buy_now_button).performClick();
        Activity cart = next(detail);
        AppRun.waitFor(() -> screen(cart).contains((units * 120) + ".00"));
        return cart;
    }

    /** The cart's next step: checkout with its shipping quote loaded. */
    private Activity checkout(Activity cart) throws Exception {
        cart.findViewById(R.id.btnNext).performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        Activity checkout = AppRun.start(intent);
        // The price field stays empty until the shipping quote arrives, so a non-empty text marks
        // checkout as ready.
        AppRun.waitFor(() -> ((TextView) checkout.findViewById(R.id.price)).length() > 0);
        return checkout;
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /** Picks the 15th of next month (always a later day) in the checkout's calendar. */
    private static void pickDate(Activity checkout) {
        ViewGroup calendar = checkout.findViewById(R.id.calendar_view);
        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        for (int row = 2; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int day = 0; day < week.getChildCount(); day++) {
                // Does not stop at the first match, so if "15" showed twice every such cell would
                // be clicked in order.
                if ("15".contentEquals(((TextView) week.getChildAt(day)).getText())) {
                    week.getChildAt(day).performClick();
                }
            }
        }
    }

    /** The training centre card's sheet, and its only row (centre 7). */
    private static void pickCentre(Activity checkout) throws InterruptedException {
        click(checkout, R.id.training_center_card);
        // The centre sheet is a child of the fragment hosted in R.id.fragment, not of the
        // activity, so it is looked up there.
        Fragment checkoutFragment = ((FragmentActivity) checkout).getSupportFragmentManager().findFragmentById(R.id.fragment);
        AppRun.waitFor(() -> !checkoutFragment.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment sheet = (DialogFragment) checkoutFragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = sheet.getDialog().findViewById(R.id.recycler_view);
        // The server has one training centre for this professional, so exactly one row means the
        // list has finished loading.
        AppRun.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(ViewIds.layoutItem).performClick();
        // Lets the sheet's dismissal and the card update run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray purchases() {
        // Re-reads the server's shop JSON on every call, so results reflect purchases the app has
        // just posted.
        return ShopApi.shop(server).getAsJsonArray("purchases");
    }

    private JsonObject lastPurchase() {
        return purchases().get(purchases().size() - 1).getAsJsonObject();
    }

    /** Cart: total, minus down to removal, and a line out of stock in the stand-in blocks the next step. */
    @Test
    public void cartTotalsAndBlocksOutOfStock() throws Exception {
        Activity cart = cart("0812345678", 2);
        assertTrue(cart.findViewById(R.id.btnNext).isEnabled());
        RecyclerView lines = list(cart, R.id.rvItems);
        // The cart starts at 2: the first minus drops it to 1, and the second asks to confirm
        // removal instead of removing, so the count stays 1.
        lines.getChildAt(0).findViewById(R.id.decrease_quantity).performClick();
        lines.getChildAt(0).findViewById(R.id.decrease_quantity).performClick();
        assertEquals(1, new CartManager(cart).getCount());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(cart.getString(R.string.confirm_remove_item)));

        // Sets stock to 0 on the first product in the server's data; a freshly started cart
        // re-checks stock and must show that line as out of stock.
        ShopApi.shop(server).getAsJsonArray("products").get(0).getAsJsonObject().addProperty("stock_qty", 0);
        // A new instance is needed because the open cart does not re-read stock by itself.
        Activity again = AppRun.start(new Intent(cart, cart.getClass()));
        AppRun.waitFor(() -> screen(again).contains(again.getString(R.string.out_of_stock)));
        assertFalse(again.findViewById(R.id.btnNext).isEnabled());
    }

    /** Checkout: pickup at centre 7 on a later day, paid by bank transfer. */
    @Test
    public void pickupByBankTransferStoresUnpaidPurchase() throws Exception {
        // Two cloths, so the stored purchase line below carries product 11 with quantity 2.
        Activity checkout = checkout(cart("0812345678", 2));
        click(checkout, R.id.pickup_layout);
        pickCentre(checkout);
        pickDate(checkout);
        click(checkout, R.id.bank_transfer_layout, R.id.place_order_button);
        AppRun.waitFor(checkout::isFinishing);

        JsonObject purchase = lastPurchase();
        assertEquals(0, purchase.get("paid_status").getAsInt());
        assertEquals("bank_transfer", purchase.get("payment_method").getAsString());
        assertEquals(7, purchase.get("training_center_id").getAsInt());
        assertEquals(11, purchase.getAsJsonArray("purchase_products").get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(2, purchase.getAsJsonArray("purchase_products").get(0).getAsJsonObject().get("product_qty").getAsInt());
        // Placing the order empties the local cart.
        assertEquals(0, new CartManager(checkout).getCount());
        // Checkout starts two activities in this order, the bank transfer screen and then
        // MainActivity on the purchases tab, and getNextStartedActivity pops them in that order.
        Intent transfer = shadowOf(checkout).getNextStartedActivity();
        assertEquals(BankTransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertTrue(transfer.getStringExtra("purchase").contains("\"id\":" + purchase.get("id")));
        Intent main = shadowOf(checkout).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ProductFragment", main.getStringExtra("fragment_name"));
        assertEquals(1, main.getIntExtra("tab_index", 0));
        AppRun.start(transfer);
        Activity tabs = AppRun.start(main);
        RecyclerView rows = list(tabs, R.id.recycler_view);
        // The professional's three earlier purchases plus the one just placed make four rows.
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 4);
    }

    /** Checkout's rules: each missing choice marks its field and sends nothing; a new centre clears the date; income pays. */
    @Test
    public void checkoutRulesThenIncomeOrder() throws Exception {
        Activity checkout = checkout(cart("0812345678", 1));
        int before = purchases().size();
        String validation = checkout.getString(R.string.msg_input_validation);
        // Each pair is an action and the field that must then show an error. Codes 0, 1 and 2
        // stand for helper sequences; Android resource ids are large values, so they never clash
        // with a view id.
        int[][] steps = {{R.id.place_order_button, R.id.shipping_type}, {R.id.pickup_layout, R.id.training_center},
                {0, R.id.pickup_date}, {1, R.id.pickup_date}, {R.id.express_layout, R.id.post_address}, {2, R.id.payment_method}};
        for (int[] step : steps) {
            if (step[0] == 0) {
                pickCentre(checkout);
            } else if (step[0] == 1) {
                pickDate(checkout);
                pickCentre(checkout);
            } else if (step[0] == 2) {
                click(checkout, R.id.pickup_layout);
                pickDate(checkout);
            } else {
                click(checkout, step[0]);
            }
            click(checkout, R.id.place_order_button);
            shadowOf(Looper.getMainLooper()).idle();
            // The field id is the message, so a failure names the step.
            assertTrue(String.valueOf(step[1]), ((TextView) checkout.findViewById(step[1])).getError() != null);
            assertTrue(screen(checkout).contains(validation));
        }
        // Gives any request that a check let through time to reach the server before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(before, purchases().size());

        // With pickup, centre, date and income payment all set, the order goes through and a
        // confirmation dialog appears.
        click(checkout, R.id.professional_income_layout, R.id.place_order_button);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(checkout.getString(R.string.msg_order_placed)));
        assertEquals("professional_income", lastPurchase().get("payment_method").getAsString());
        assertEquals(before + 1, purchases().size());
    }

    /** Address: an empty one is refused; a new one is stored and checkout shows it. */
    @Test
    public void postAddressIsStoredAndShown() throws Exception {
        Activity checkout = checkout(cart("0812345678", 1));
        // The address box (hidden till post is chosen) names the professional once the profile has loaded.
        TextView named = (TextView) ((ViewGroup) checkout.findViewById(R.id.post_address_edit_layout)).getChildAt(1);
        AppRun.waitFor(() -> named.getText().toString().contains("0812345678"));
        click(checkout, R.id.post_address_layout);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        // Professional 1201 is the one logged in with this phone; the form receives that record as
        // a JSON string.
        assertTrue(intent.getStringExtra("professional").contains("\"id\":1201"));
        Activity form = AppRun.start(intent);
        // An empty submit must raise the field error and send nothing.
        click(form, R.id.button_submit);
        assertEquals(form.getString(R.string.address_required), String.valueOf(((TextInputLayout) form.findViewById(R.id.layout_post_address)).getError()));
        ((TextView) form.findViewById(R.id.input_post_address)).setText("99 Moo 1, Bangkok");
        click(form, R.id.button_submit);
        AppRun.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("99 Moo 1, Bangkok", server.professional(1201).get("post_address").getAsString());

        // Robolectric does not route the form's result back to checkout, so it is delivered by
        // hand; checkout then reloads the professional and shows the stored address once express
        // is chosen.
        shadowOf(checkout).receiveResult(intent, Activity.RESULT_OK, new Intent());
        click(checkout, R.id.express_layout);
        AppRun.waitFor(() -> screen(checkout).contains("99 Moo 1, Bangkok"));
    }

    /** Shop tab 1 ("purchases") of a freshly opened shop. */
    private Activity purchasesTab(String phone) throws Exception {
        Activity shop = openShop(phone);
        ((TabLayout) shop.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    /** The detail of the purchases list's row for the id. */
    private Activity purchaseDetail(Activity shop, int id) throws Exception {
        RecyclerView rows = list(shop, R.id.recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            row(rows, i).performClick();
            Intent intent = shadowOf(shop).getNextStartedActivity();
            if (intent.getIntExtra("purchaseId", 0) == id) {
                Activity detail = AppRun.start(intent);
                AppRun.waitFor(() -> detail.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
                return detail;
            }
        }
        throw new AssertionError("no row for purchase " + id);
    }

    /** Purchases: newest first; #4's detail shows its product and tracking number, which a tap copies. */
    @Test
    public void purchasesNewestFirstAndDetail() throws Exception {
        Activity shop = purchasesTab("0812345678");
        RecyclerView rows = list(shop, R.id.recycler_view);
        // created_at values are compared as strings, which follows time order only while they
        // share one fixed-width format; "9999" sorts after any of them, so the first comparison
        // always passes.
        String previous = "9999";
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // The purchase id is read from the intent each row click records, and then looked up
            // on the server.
            row(rows, i).performClick();
            int id = shadowOf(shop).getNextStartedActivity().getIntExtra("purchaseId", 0);
            String created = ShopApi.purchase(server, id).get("created_at").getAsString();
            assertTrue(created.compareTo(previous) <= 0);
            previous = created;
        }
        Activity detail = purchaseDetail(shop, 4);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("Floor cleaner") && shown.contains("TH123"));
        // Catches fields rendered from JSON nulls on either screen.
        assertFalse(shown, shown.contains("null") || screen(shop).contains("null"));
        // Purchase #4 is paid, so neither payment button may be shown.
        assertFalse(detail.findViewById(R.id.bank_transfer_button).isShown() || detail.findViewById(R.id.qr_payment_button).isShown());
        click(detail, R.id.tracking_number);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TH123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A professional without purchases sees the empty view. */
    @Test
    public void noPurchasesShowsEmptyView() throws Exception {
        Activity shop = purchasesTab("0898765432");
        AppRun.waitFor(() -> shop.findViewById(R.id.layout_empty).isShown());
    }

    /** Bank transfer from the detail of unpaid #5: no slip is refused, a picked image is stored, close gives RESULT_OK. */
    @Test
    public void bankTransferSlipUpload() throws Exception {
        Activity detail = purchaseDetail(purchasesTab("0812345678"), 5);
        assertTrue(detail.findViewById(R.id.bank_transfer_button).isShown());
        click(detail, R.id.bank_transfer_button);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity transfer = AppRun.start(intent);
        click(transfer, R.id.button_upload);
        // Uploading before a photo is picked is refused with a toast and sends nothing.
        assertEquals(transfer.getString(R.string.photo_required), ShadowToast.getTextOfLatestToast());

        File slip = new File(transfer.getCacheDir(), "slip.png");
        try (FileOutputStream out = new FileOutputStream(slip)) {
            // Writes a small real PNG into the cache directory so the app can open the file URI
            // handed back as the picker's result.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(transfer, R.id.button_pick_photo);
        // The picker's result is fed back by hand with the file's URI, as Robolectric starts no
        // real picker.
        shadowOf(transfer).receiveResult(shadowOf(transfer).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slip)));
        // The pick placeholder hides once the image has loaded.
        AppRun.waitFor(() -> transfer.findViewById(R.id.layout_photo).getVisibility() == View.GONE);
        click(transfer, R.id.button_upload);
        AppRun.waitFor(() -> ShopApi.purchase(server, 5).has("slip"));
        // A stored slip leaves the purchase unpaid; only the server's later check may change
        // paid_status.
        assertEquals(0, ShopApi.purchase(server, 5).get("paid_status").getAsInt());
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_close).performClick();
        assertTrue(transfer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());

        // Hands the transfer's result to the detail, which reloads and hides the bank button.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, new Intent());
        AppRun.waitFor(() -> !detail.findViewById(R.id.bank_transfer_button).isShown());
        assertFalse(detail.findViewById(R.id.qr_payment_button).isShown());
    }

    /** QR payment: express + PromptPay shows the QR and countdown; paid only by the gateway's push. */
    @Test
    public void qrPaymentPaidByPush() throws Exception {
        // Gives professional 1201 an address in the server's data first, so choosing express
        // passes checkout's address check.
        server.professional(1201).addProperty("post_address", "99 Moo 1, Bangkok");
        Activity checkout = checkout(cart("0812345678", 2));
        click(checkout, R.id.express_layout, R.id.promptpay_layout, R.id.place_order_button);
        AppRun.waitFor(checkout::isFinishing);
        // Checkout starts the QR screen first and MainActivity second, matching the next two pops.
        Activity qr = next(checkout);
        assertEquals(MainActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        JsonArray payments = ShopApi.shop(server).getAsJsonArray("qr_payments");
        AppRun.waitFor(() -> qr.findViewById(R.id.countdown_view).isShown());
        JsonObject payment = payments.get(0).getAsJsonObject();
        assertEquals(290.0, payment.get("amount").getAsDouble(), 0.001);
        // The QR payment record must point at the purchase just placed, still unpaid until the
        // push.
        assertEquals(lastPurchase().get("id"), payment.get("purchase_id"));
        assertEquals(0, lastPurchase().get("paid_status").getAsInt());

        // Marks the payment paid on the server and takes the push payload it returns; delivering
        // that as "data" to the messaging service is what must update the open QR screen.
        JsonObject push = ShopApi.payQr(server, payment.get("transaction_code").getAsString());
        // The flag value selects how the service handles the push.
        FirebaseMessagingService.deliver(Robolectric.setupService(MyFirebaseMessagingService.class), Map.of("flag", "900", "data", push.toString()));
        AppRun.waitFor(() -> qr.findViewById(R.id.button_close).isShown());
        assertFalse(qr.findViewById(R.id.countdown_view).isShown());
    }

    /** Purchase #3's QR screen, once its countdown runs. */
    private Activity qrScreen() throws Exception {
        Activity detail = purchaseDetail(purchasesTab("0812345678"), 3);
        click(detail, R.id.qr_payment_button);
        Activity qr = next(detail);
        AppRun.waitFor(() -> qr.findViewById(R.id.countdown_view).isShown());
        return qr;
    }

    /** The QR screen's chat tells the admin and opens the chat link; a QR request the backend refuses (status other than "00") shows its message. */
    @Test
    public void refusedQrShowsMessage() throws Exception {
        Activity qr = qrScreen();
        click(qr, R.id.button_chat);
        // The chat button first posts one admin notification and then opens the chat link as an
        // ACTION_VIEW intent.
        AppRun.waitFor(() -> ShopApi.shop(server).getAsJsonArray("admin_notifications").size() == 1);
        AppRun.waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(qr).getNextStartedActivity().getAction());
        // Paying the QR on the server makes the next refresh request be refused with a message.
        ShopApi.payQr(server, ShopApi.shop(server).getAsJsonArray("qr_payments").get(0).getAsJsonObject().get("transaction_code").getAsString());
        click(qr, R.id.layout_refresh);
        AppRun.waitFor(() -> screen(qr).contains("This purchase can no longer be paid"));
    }

    /** A QR code or admin notification request the backend fails (status 500) leaves the QR screen as it was. */
    @Test
    public void failedQrRequestsKeepTheScreen() throws Exception {
        Activity qr = qrScreen();
        // Removing both arrays from the server's data makes the QR and notification requests fail.
        ShopApi.shop(server).remove("qr_payments");
        ShopApi.shop(server).remove("admin_notifications");
        click(qr, R.id.layout_refresh, R.id.button_chat);
        // Waits for both requests to fail and then runs their callbacks, so the assertions see the
        // state after the failures.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(qr.isFinishing());
        assertTrue(qr.findViewById(R.id.countdown_view).isShown());
        assertNull(shadowOf(qr).getNextStartedActivity());
    }

    /** The shop opened while the backend is unreachable stops its loading indicator. */
    @Test
    public void unreachableShopHidesTheLoadingIndicator() throws Exception {
        Activity first = openShop("0812345678");
        list(first, R.id.product_recycler_list);
        server.stop();
        // The server is stopped after one successful load, so this second shop gets no response at
        // all.
        Activity shop = AppRun.start(new Intent(first, ShopActivity.class));
        // The loading indicator sits two levels above the product list, in the same page view.
        View products = (View) shop.findViewById(R.id.product_recycler_list).getParent().getParent();
        AppRun.waitFor(() -> products.findViewById(R.id.loading_indicator).getVisibility() != View.VISIBLE);
    }

    /** A full purchases page lets scrolling load the next, through the third. */
    @Test
    public void purchasesPageOnToTheThird() throws Exception {
        // Adds 25 copies of purchase #4 with ids 10 to 34, so the three existing purchases become
        // 28 rows in all.
        for (int id = 10; id < 35; id++) {
            JsonObject copy = ShopApi.purchase(server, 4).deepCopy();
            copy.addProperty("id", id);
            purchases().add(copy);
        }
        Activity shop = purchasesTab("0812345678");
        RecyclerView rows = list(shop, R.id.recycler_view);
        // Scrolling to the end loads the next page: 20 rows after the second page, then 28 after
        // the third, the last and partial one.
        for (int expected : new int[]{20, 28}) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            // Advances the main looper's clock so delayed or debounced loading can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppRun.waitFor(() -> rows.getAdapter().getItemCount() == expected);
        }
    }

    /** A flag-7 push opens its purchase's detail. */
    @Test
    public void purchasePushOpensDetail() throws Exception {
        AppRun.logIn(server, "0812345678");
        Activity main = AppRun.launch();
        // The "data" field carries the purchase id as a string.
        FirebaseMessagingService.deliver(Robolectric.setupService(MyFirebaseMessagingService.class),
                Map.of("flag", "7", "title", "Shipped", "message", "Purchase 4 is on its way", "data", "{\"purchase_id\":\"4\"}"));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is a PendingIntent; its shadow gives back the saved
        // intent, which is started as the purchase detail.
        Activity detail = AppRun.start(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        // Purchase 4's tracking number only shows once its detail has loaded.
        AppRun.waitFor(() -> screen(detail).contains("TH123"));
    }
}
