/*
 * A plain dialog that sets the dialog_work layout as its content as soon as it is constructed.
 */
package com.selvolix.dialog;

import android.app.Dialog;
import android.content.Context;

import com.selvolix.babysleep.R;

public class WorkDialog extends Dialog {
  /**
   * The layout is set here, so the dialog has its content before any show() call.
   */
  public WorkDialog(Context context)
  {
	//调用Dialog的父类构造函数，传入Context
    super(context); 
    //调用setContentView方法传入布局文件
    this.setContentView(R.layout.dialog_work);
    
  }
  
}
