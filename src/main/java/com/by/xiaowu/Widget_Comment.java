/*
 * Shows one ApkComment as a row. The constructor inflates widget_comments and looks up the text
 * and rating views. setApkComment stores the comment and copies its contents, client name and
 * score into those views, so a null comment throws.
 */
package com.by.xiaowu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velrinix.entity.ApkComment;

public class Widget_Comment extends LinearLayout{
	
	private TextView comments;
	private RatingBar score;
	private TextView clientname;
	private ApkComment apkComment;
	
	public Widget_Comment(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_comments, this);
		comments=(TextView)findViewById(R.id.comments);
		clientname=(TextView)findViewById(R.id.clientname);
		score=(RatingBar)findViewById(R.id.score);
	}
	
	public ApkComment getApkComment() {
		return apkComment;
	}

	public void setApkComment(ApkComment apkComment) {
		this.apkComment = apkComment;
		comments.setText(apkComment.getContents());
		clientname.setText(apkComment.getClientname());
		score.setRating(apkComment.getScore());
	}
}
