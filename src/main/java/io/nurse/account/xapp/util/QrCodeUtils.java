/*
 * Produces QR code bitmaps with ZXing and starts the ZXing capture screen for scanning.
 * createQRImage encodes a string straight into a black-and-white pixel array. startQrCode checks
 * the camera permission, requests it through XXPermissions if needed, and then launches the
 * capture activity. The scan result comes back to the calling activity's onActivityResult under
 * REQ_QR_CODE.
 */
package io.nurse.account.xapp.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.raldenex.utils.ToastUtils;

import java.util.Hashtable;
import java.util.List;

/**
 * zxing扫码
 */
public class QrCodeUtils {

	/**
	 * Throwing here stops instantiation even through reflection; all members are static.
	 */
	private QrCodeUtils() {
		throw new Error("Do not need instantiate!");
	}

	public static Bitmap createQRImage(String url, final int width, final int height) {
		try {
			// Null or empty input returns null without encoding, so callers must handle a null
			// bitmap.
			if (url == null || "".equals(url) || url.length() < 1) {
				return null;
			}
			Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符集编码类型
			// Level Q error correction plus a zero margin lets the code fill the whole bitmap with
			// no quiet zone.
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
			hints.put(EncodeHintType.MARGIN, 0);
			BitMatrix bitMatrix = new QRCodeWriter().encode(url,BarcodeFormat.QR_CODE, width, height, hints);
			// One int per pixel in row-major order; for a 200 by 200 image that is 40000 entries,
			// with pixel (x, y) at y * 200 + x.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					} else {
						pixels[y * width + x] = 0xffffffff;
					}
				}
			}
			// RGB_565 has no alpha channel, which is enough because every pixel is opaque black or
			// opaque white.
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// Reached only when encoding throws WriterException.
		return null;
	}

	/**
	 * Request code that the activity's onActivityResult must compare against to pick out the scan
	 * result.
	 */
	public static final int REQ_QR_CODE = 11002;

	public static void startQrCode(final Activity context) {
		//已经有权限了
		if (XXPermissions.isHasPermission(context, "android.permission.CAMERA")){
			Intent intent = new Intent(context, CaptureActivity.class);
			context.startActivityForResult(intent, REQ_QR_CODE);
		}else {  // 还没有获取权限
			XXPermissions.with(context)
					.permission("android.permission.CAMERA")
					.request(new OnPermission() {
						@Override
						public void hasPermission(List<String> granted, boolean isAll) {
							// A partial grant (isAll false) neither starts the scan nor shows a
							// message.
							if (isAll) {
								ToastUtils.show("获取拍照权限成功");
								Intent intent = new Intent(context, CaptureActivity.class);
								context.startActivityForResult(intent, REQ_QR_CODE);
							}
						}

						@Override
						public void noPermission(List<String> denied, boolean quick) {
							ToastUtils.show("获取权限失败");
						}
					});
		}
	}
}
