/*
 * Shows one app record with its comments and lets the user post a rated comment. onActivityCreated
 * finds the views and starts HotFav, which calls the info DAO's pageBy with the given argument, 10
 * and 0, and keeps the first record. On success it shows the content, hides the loading view,
 * stores the record in apkInfo, passes it to the fav widget and starts CommentsTask for its
 * package, which appends one Widget_Comment per returned comment. onClick builds an ApkComment
 * from apkInfo, the typed text and the rating, and sends it with FeedBackTask.
 */
package com.by.xiaowu;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.velrinix.entity.ApkComment;
import com.velrinix.entity.ApkInfo;
import com.velrinix.rpc.ApkCommentRpc;

import java.util.List;

public class FavFragment extends Fragment implements View.OnClickListener {

	Widget_Fav fav;
	LinearLayout comments, loadings, contentsinfo;
	EditText comment;
	Button summit;
	RatingBar ratingBar;
	/**
	 * Set only by user rating changes, so it stays 0 until the bar is touched.
	 */
	float score;
	ApkInfo apkInfo;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		fav = (Widget_Fav) getView().findViewById(R.id.fav);

		comments = (LinearLayout) getView().findViewById(R.id.comments);
		loadings = (LinearLayout) getView().findViewById(R.id.loadings);
		// onPostExecute runs on the main thread only after this method returns, so contentsinfo,
		// assigned below, is already set when HotFav finishes.
		new HotFav().execute(1);

		comment = (EditText) getView().findViewById(R.id.comment);
		summit = (Button) getView().findViewById(R.id.summit);
		ratingBar = (RatingBar) getView().findViewById(R.id.ratingBar1);
		contentsinfo = (LinearLayout) getView().findViewById(
				R.id.contentsinfo);
		ratingBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						// Skips changes made in code, so only a rating the user chose reaches the
						// submitted score.
						if (fromUser)
							score = rating;

					}
				});
		summit.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fav, container, false);
	}

	private class HotFav extends AsyncTask<Integer, Void, ApkInfo> {

		@Override
		protected ApkInfo doInBackground(Integer... params) {
			ApkInfo temp = null;
			try {
				// An empty page makes get(0) throw; that exception is caught with the rest, the
				// task returns null and the loading view stays shown.
				temp = RpcUtils2.getApkInfoDao().pageBy(params[0], 10, 0)
						.getDatas().get(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return temp;
		}

		@Override
		protected void onPostExecute(ApkInfo result) {
			if (result != null) {
				contentsinfo.setVisibility(View.VISIBLE);
				loadings.setVisibility(View.GONE);
				apkInfo = result;
				fav.setApkInfo(result);
				// The comment query needs the package name, so it can start only after the app
				// record has arrived.
				new CommentsTask().execute(result.getApppackage());
			}
		}

	}

	private class CommentsTask extends
			AsyncTask<String, Void, ApkCommentRpc> {

		@Override
		protected ApkCommentRpc doInBackground(String... params) {
			ApkCommentRpc temp = null;
			try {
				temp = RpcUtils2.getApkCommentDao().pageByPackage(params[0],
						10, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return temp;
		}

		@Override
		protected void onPostExecute(ApkCommentRpc result) {
			if (result != null) {
				List<ApkComment> apkComments = result.getDatas();
				if (apkComments != null) {
					// Each comment becomes its own widget, appended after any children the layout
					// already has.
					for (ApkComment apkComment : apkComments) {
						Widget_Comment widget = new Widget_Comment(
								getActivity());
						widget.setApkComment(apkComment);
						comments.addView(widget);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		String contents = comment.getEditableText().toString();
		// Needs more than three characters: "good" (4) is sent, while "ok!" (3) only puts an error
		// on the field.
		if (contents != null && contents.length() > 3) {
			Toast.makeText(getActivity(), "正在向服务器提交数据，太感谢了，我们的进步，离不开你们的支持！",
					Toast.LENGTH_LONG).show();
			ApkComment apkComment = new ApkComment();
			apkComment.setAppname(apkInfo.getAppname());
			apkComment.setApppackage(apkInfo.getApppackage());
			apkComment.setVersion(apkInfo.getVersion());
			apkComment.setClientname("安卓网友");
			apkComment.setContents(contents);
			// The cast drops the fraction, so a rating of 3.5 is sent as 3.
			apkComment.setScore((int) score);
			new FeedBackTask(apkComment, getActivity()).execute();
		} else
			comment.setError("请输入内容");
	}
}
