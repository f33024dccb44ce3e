package photo.editor.bodyshapeeditor.slimbody.video.maker;

import android.os.AsyncTask;
import android.view.View;

/**
 * Applies the breast effect at both marker positions in the background, while a loading dialog and
 * the original image cover the GPU view. onPreExecute resets the input, doInBackground runs two
 * filter passes in sequence, and onPostExecute swaps the views back.
 */
class PhotoBreastProcessTask extends AsyncTask<String, Object, String>{

	
	final Photo_Breast activity;
	
	PhotoBreastProcessTask(Photo_Breast activity){
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.loadingDialog.show();
		// Resets the GPU view to the unedited photo, so each apply starts from it instead of
		// stacking on the previous result.
		activity.gpuImageView.setImage(Photo_Breast.photoBitmap);
		activity.originalImage.setVisibility(View.VISIBLE);
		activity.gpuImageView.setVisibility(View.GONE);
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(String... params) {
		
		// The left pass runs first. Its output is captured and fed back as the new input, so the
		// right pass adds to it.
		activity.applyFilterAt(activity.leftSticker.getposx(),activity.leftSticker.getposy());
			
		try{
			
			Photo_Breast.savedBitmap = activity.gpuImageView.capture();
			activity.gpuImageView.setImage(Photo_Breast.savedBitmap);
			activity.applyFilterAt(activity.rightSticker.getposx(),activity.rightSticker.getposy());
		}catch (Exception e) {
			e.toString();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(String result) {

		// Runs on the UI thread after doInBackground, so the view changes here are made on the
		// thread that owns the views.
		activity.loadingDialog.dismiss();
		activity.originalImage.setVisibility(View.GONE);
		activity.gpuImageView.setVisibility(View.VISIBLE);
		super.onPostExecute(result);
	}
}
