/*
 * Click handler for an admin message image. Each click opens a new ImagePopupDialog using the
 * adapter's activity and server base address, plus the image path fixed at construction.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ImagePopupDialog;

public final class ImagePreviewClickListener implements View.OnClickListener {
	public final MessageListAdapter adapter;
	public final String imageUrl;
	public ImagePreviewClickListener(MessageListAdapter _adapter, String _imageUrl)  {
		adapter = _adapter;
		imageUrl = _imageUrl;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
		ImagePopupDialog dialog = new ImagePopupDialog(adapter.activity, adapter.baseUrl, imageUrl);
		dialog.show();
	}
}
