package com.renbezo.shoppingdiary;

import static com.renbezo.shoppingdiary.Screens.next;
import static com.renbezo.shoppingdiary.Screens.open;
import static com.renbezo.shoppingdiary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordator.zxinglib.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * QR scanning: the scanner (CaptureActivity, and MipcaActivityCapture that routes what it
 * reads), the screens that take the "scanResult" extra (ScanResultActivity looks the scanned
 * address up on the app's service, www.mall.example; ScanCodeActivity shows any other page) and
 * the invite screen's scan for a result. The camera's frames are QR codes drawn here with zxing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {

    /** A goods address on the app's service; the stand-in answers it with two related goods. */
    private static final String GOODS_URL = "http://www.mall.example/api/v1/scan.php?id=5501";
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.resetClicks();
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Home's camera permission callback opens the scanner; a goods address read from the camera
     * opens the scan result, which shows the service's goods and its related goods.
     */
    @Test
    public void scanningAGoodsAddressShowsTheServicesGoods() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent open = next(main, MipcaActivityCapture.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MipcaActivityCapture scanner = open(MipcaActivityCapture.class, open);
        assertEquals("对准二维码，即可自动扫描", Screens.text(scanner, R.id.tv_capture_tip));

        scanner.onFrame(qrFrame(GOODS_URL), WIDTH, HEIGHT);
        assertTrue(scanner.isFinishing());
        Intent result = next(scanner, ScanResultActivity.class);
        assertEquals(GOODS_URL, result.getStringExtra("scanResult"));
        ScanResultActivity goods = open(ScanResultActivity.class, result);
        awaitReply(goods);
        List<String> texts = Screens.texts(goods);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("扫描结果", "不锈钢保温杯 500ml",
                "手机价￥", "39.9", "原价￥", "69.0", "真空焖烧杯", "儿童吸管水杯")));
        assertEquals(View.GONE, goods.findViewById(R.id.ll_loading).getVisibility());
        // Back before the reply: the late reply finds the screen closed and is dropped.
        Robolectric.buildActivity(ScanResultActivity.class, result).create().destroy();
        Screens.settle(500);
    }

    /**
     * Any other web address opens the page screen, which loads it; plain text is only shown in a
     * toast. The page screen given plain text (by its intent) loads nothing, and its back button
     * closes it; ZxingActivity is only a hint.
     */
    @Test
    public void otherAddressesOpenThePageAndPlainTextOnlyToasts() throws Exception {
        MipcaActivityCapture scanner = open(MipcaActivityCapture.class, null);
        String page = "https://www.news.example/article/7?from=qr";
        scanner.onFrame(qrFrame(page), WIDTH, HEIGHT);
        Intent opened = next(scanner, ScanCodeActivity.class);
        assertEquals(page, opened.getStringExtra("scanResult"));
        ScanCodeActivity web = open(ScanCodeActivity.class, opened);
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wv_scan)).getLastLoadedUrl());
        assertEquals("扫描结果", Screens.text(web, R.id.header_title_tv));
        web.findViewById(R.id.btn_header_left).performClick();
        assertTrue(web.isFinishing());

        scanner = open(MipcaActivityCapture.class, null);
        scanner.onFrame(qrFrame("K7Q2M9"), WIDTH, HEIGHT);
        assertEquals("扫描到的数据为：K7Q2M9", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertTrue(scanner.isFinishing());

        ScanCodeActivity text = open(ScanCodeActivity.class,
                new Intent(app, ScanCodeActivity.class).putExtra("scanResult", "K7Q2M9"));
        assertNull(shadowOf((WebView) text.findViewById(R.id.wv_scan)).getLastLoadedUrl());

        List<String> hint = Screens.texts(open(ZxingActivity.class, null));
        assertEquals(Arrays.asList("扫一扫", "将二维码放入框内，即可自动扫描"), hint);
    }

    /**
     * Without a camera the scanner stays open and says so; a frame without a code leaves it
     * scanning, and the next frame with one is read. Back closes it without a result.
     */
    @Test
    public void noCameraSaysSoAndAFrameWithoutACodeKeepsScanning() throws Exception {
        MipcaActivityCapture scanner = open(MipcaActivityCapture.class, null);
        assertEquals("无法打开相机，请检查相机权限", Screens.text(scanner, R.id.tv_capture_tip));
        assertFalse(scanner.isFinishing());

        scanner.onFrame(blankFrame(), WIDTH, HEIGHT);
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        scanner.onFrame(qrFrame(GOODS_URL), WIDTH, HEIGHT);
        next(scanner, ScanResultActivity.class);

        CaptureActivity plain = open(CaptureActivity.class, null);
        plain.findViewById(R.id.btn_header_left).performClick();
        assertTrue(plain.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plain).getResultCode());
    }

    /**
     * The related goods: a row with a coupon shows the price less the coupon and opens the coupon
     * page, a row without one shows its price and opens the goods page; the reminder is set once.
     */
    @Test
    public void relatedGoodsOpenTheirPagesAndTheReminderIsSetOnce() {
        ScanResultActivity goods = open(ScanResultActivity.class,
                new Intent(app, ScanResultActivity.class).putExtra("scanResult", GOODS_URL));
        awaitReply(goods);
        GridView grid = (GridView) goods.findViewById(R.id.ac_scan_gv);
        assertEquals(2, grid.getAdapter().getCount());
        View coupon = grid.getAdapter().getView(0, null, grid);
        View plain = grid.getAdapter().getView(1, null, grid);
        assertEquals("￥49.9", text(coupon, R.id.s_price_tv));
        assertEquals("已有30人购买", text(coupon, R.id.s_item_volume_tv));
        assertEquals("25.0", text(plain, R.id.s_price_tv));
        assertEquals(View.GONE, plain.findViewById(R.id.s_item_volume_tv).getVisibility());

        coupon.performClick();
        Intent youhui = next(goods, YouHuiActivity.class);
        assertEquals("https://coupon.shop.example/5502", youhui.getStringExtra("wapurl"));
        assertEquals("https://item.shop.example/5502", youhui.getStringExtra("clickurl"));
        plain.performClick();
        assertEquals("https://item.shop.example/5503",
                next(goods, ShoppingActivity.class).getStringExtra("clickurl"));

        goods.findViewById(R.id.iv_scan_tixing).performClick();
        assertEquals("设置成功，系统将提前五分钟通知您", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.btn_warn_settled,
                shadowOf(((android.widget.ImageView) goods.findViewById(R.id.iv_scan_tixing)).getDrawable())
                        .getCreatedFromResId());
        ShadowToast.reset();
        goods.findViewById(R.id.iv_scan_tixing).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A failed lookup says the network failed and shows the retry panel, whose button asks again;
     * a lookup the service refuses shows the service's message and no goods.
     */
    @Test
    public void failedLookupShowsTheRetryPanelAndARefusalItsMessage() {
        String gone = "http://www.mall.example/api/v1/goods.php?id=9";
        ScanResultActivity goods = open(ScanResultActivity.class,
                new Intent(app, ScanResultActivity.class).putExtra("scanResult", gone));
        awaitReply(goods);
        String noNetwork = app.getString(R.string.no_network);
        assertEquals(noNetwork, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.scan_no_network).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.ac_scan_gv).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.ll_loading).getVisibility());
        ShadowToast.reset();
        goods.findViewById(R.id.btn_retry_net).performClick();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(noNetwork, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ScanResultActivity refused = open(ScanResultActivity.class, new Intent(app, ScanResultActivity.class)
                .putExtra("scanResult", "http://www.mall.example/api/v1/scan.php?id=0"));
        awaitReply(refused);
        assertEquals("未找到该商品", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(refused, R.id.tv_scan_name));
        assertEquals(0, ((GridView) refused.findViewById(R.id.ac_scan_gv)).getAdapter().getCount());
    }

    /**
     * The invite screen's scan: the scanner it starts for a result hands the code it reads back,
     * and the invite screen shows it; a scan left with back shows nothing.
     */
    @Test
    public void inviteScreenShowsTheTextTheScannerReturns() throws Exception {
        AYaoqingActivity invite = open(AYaoqingActivity.class,
                new Intent(app, AYaoqingActivity.class).putExtra("yqcode", "K7Q2M9"));
        invite.findViewById(R.id.iv_saoma).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1001, scan.requestCode);
        CaptureActivity scanner = open(CaptureActivity.class, scan.intent);
        scanner.onFrame(qrFrame("M3N8P2"), WIDTH, HEIGHT);
        assertTrue(scanner.isFinishing());
        ShadowToast.reset();
        shadowOf(invite).receiveResult(scan.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        assertEquals("扫描到的数据为：M3N8P2", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        CaptureActivity left = open(CaptureActivity.class, scan.intent);
        left.findViewById(R.id.btn_header_left).performClick();
        shadowOf(invite).receiveResult(scan.intent, shadowOf(left).getResultCode(),
                shadowOf(left).getResultIntent());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A camera frame (NV21, WIDTH x HEIGHT) showing the QR code of text on white. */
    private static byte[] qrFrame(String text) throws Exception {
        int side = 300;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = blankFrame();
        int left = (WIDTH - side) / 2;
        int top = (HEIGHT - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * WIDTH + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** A white NV21 frame: full luminance, neutral chroma. */
    private static byte[] blankFrame() {
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte) 0xFF);
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 0x80);
        return frame;
    }

    /**
     * Runs the main looper until the lookup's reply has come back: the loading panel is gone or a
     * toast is up (a refusal leaves the panel), for at most 5 s.
     */
    private static void awaitReply(final ScanResultActivity screen) {
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return screen.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE
                        || ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
