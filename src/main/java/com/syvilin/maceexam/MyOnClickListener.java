/*
 * Click listener whose onClick does nothing when a view is clicked.
 */
package com.syvilin.maceexam;

import android.view.View;

public class MyOnClickListener  implements View.OnClickListener {
	 @Override
	    public void onClick(View v) {
	    }
}
