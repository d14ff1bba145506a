/*
 * Shows one title string per row and turns a tap on a row into a screen launch. Rows 0 to 20 open
 * QuizActivity with two int extras, first and quest, chosen by position. Row 21 opens FavActivity
 * only when Utils reports at least one favourite, and any later row shows a toast. Titles and the
 * extras they send are matched only by position, so reordering itemList changes which extras each
 * title sends.
 */
package com.syvilin.maceexam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.CustomViewHolder>{
    /**
     * Titles indexed by row position; its length is the row count.
     */
    private String[] list;
    private Context mContext;
    private final View.OnClickListener mOnClickListener = new MyOnClickListener();

    public MyRecyclerViewAdapter(Context mcontext, String[] itemList) {
        this.list = itemList;
        this.mContext=mcontext;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflater builds no layout params from the RecyclerView for the top
        // view of list_row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int position) {
        // The title comes straight from the array at this position.
        customViewHolder.textView.setText(list[position]);
        // A new listener is set on every bind, replacing the one from the row's previous position;
        // it keeps the position passed to this bind.
        customViewHolder.relative_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
           	 // For positions 0 to 15, first is position + 1 and quest is ten times that, so
           	 // position 3 sends first 4 and quest 40.
           	 if (position==0)
	 			{
           		Intent i = new Intent(mContext, QuizActivity.class);
    	             i.putExtra("first", 1);
    	             i.putExtra("quest", 10);	           
    	             mContext.startActivity(i);
	 			}
	 		else if(position==1)
	 			{
	 			Intent i = new Intent(mContext, QuizActivity.class);
	 	             i.putExtra("first", 2);
	 	             i.putExtra("quest", 20);
	 	          
	 	             mContext.startActivity(i);
	 			}
	 		else if (position==2)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
	 	             i.putExtra("first", 3);
	 	             i.putExtra("quest", 30);
	 	         
	 	             mContext.startActivity(i);
	 		}
	 		else if (position==3)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
	 	             i.putExtra("first", 4);
	 	             i.putExtra("quest", 40);
	 	         
	 	             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==4)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
	 	             i.putExtra("first", 5);
	 	             i.putExtra("quest", 50);
	 	         
	 	             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==5)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
	 	             i.putExtra("first", 6);
	 	             i.putExtra("quest", 60);
	 	         
	 	             mContext.startActivity(i);
	 		}
	 		else if (position==6)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 7);
		             i.putExtra("quest", 70);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==7)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 8);
		             i.putExtra("quest", 80);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==8)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 9);
		             i.putExtra("quest", 90);
		         
		             mContext.startActivity(i);
	 		}
	 		else if (position==9)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 10);
		             i.putExtra("quest", 100);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==10)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 11);
		             i.putExtra("quest", 110);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==11)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 12);
		             i.putExtra("quest", 120);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==12)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 13);
		             i.putExtra("quest", 130);
		         
		             mContext.startActivity(i);
	 		}
	 		else if (position==13)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 14);
		             i.putExtra("quest", 140);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==14)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 15);
		             i.putExtra("quest", 150);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==15)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 16);
		             i.putExtra("quest", 160);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		
	 		else if (position==16)
	 		{
	 			// From here quest leaves the ten-times rule: positions 16 to 20 send 210, 260,
	 			// 315, 345 and 375, while first is still position + 1.
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 17);
		             i.putExtra("quest", 210);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==17)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 18);
		             i.putExtra("quest", 260);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==18)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 19);
		             i.putExtra("quest", 315);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==19)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 20);
		             i.putExtra("quest", 345);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==20)
	 		{
	 			Intent i = new Intent(mContext, QuizActivity.class);
		             i.putExtra("first", 21);
		             i.putExtra("quest", 375);
		         
		             mContext.startActivity(i);
	 			
	 		}
	 		else if (position==21)
	 		{
	 			// The favourite count is read from Utils. ExternalDbOpenHelper.getFAVAllQuestions
	 			// sets it to the number of quiz rows with isfav = 1, so this check sees the value
	 			// from that method's last call.
	 			if(Utils.getNoOFav()>0)
	 			{
	 			 
	 			Intent i = new Intent(mContext, FavActivity.class);
	             i.putExtra("first", 22);
	             i.putExtra("quest", 375);
	             mContext.startActivity(i);
	            
	 			}
	 			else
	 			{
	 				Toast.makeText(mContext, "There is no Favourite Questions", Toast.LENGTH_LONG).show();
	 			}
	 		}
	 		else
	 			
	 		{
	 			  // Reached for any position past 21, which only happens when itemList has more
	 			  // than 22 titles.
	 			  Toast.makeText(mContext, "select another", Toast.LENGTH_LONG).show();
	 		}
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the titles array, while the click handling has launches only for
        // positions 0 to 21.
        return list.length;
    }

    /**
     * Looks up the title TextView and the tappable RelativeLayout once per inflated row.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView textView;
        protected RelativeLayout relative_layout;

        public CustomViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.title);
            relative_layout = view.findViewById(R.id.relative);
       }
    }
}
