/*
 * Fills each row of the quiz result list. The question number, question, answer and explanation
 * come from a ListData row. The option the user picked, its text and the correct option come from
 * the Quizresult at the same position. getView inflates a row only when no recycled view is given,
 * and caches its TextViews in a ViewHolder kept in the view's tag.
 */
package com.syvilin.maceexam;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
 
	Context context;
    List<ListData> rowItems;
    /**
     * Parallel to rowItems: entry i describes the same question as rowItems entry i, and getView
     * reads both with one position, so this list must be at least as long as rowItems.
     */
    ArrayList<Quizresult> quesLists;
 
    /**
     * The activity serves as the Context that getView asks for the layout inflater service.
     */
    public MyBaseAdapter(QuizResultScrollview quizresultscrollview, List<ListData> items, ArrayList<Quizresult> ques) {
        this.context = quizresultscrollview;
        this.rowItems = items;
        this.quesLists=ques;
    }
 
    /*private view holder class*/
    private class ViewHolder {
    	TextView qno;
        TextView question;
        TextView answer;
        TextView option;
        TextView wrongoption;
        TextView wronganswer;
        TextView explanation;
    }
 
    /**
     * The row count comes from rowItems alone.
     */
    public int getCount() {
        return rowItems.size();
    }
 
    public Object getItem(int position) {
        return rowItems.get(position);
    }
 
    public long getItemId(int position) {
        // indexOf returns the first position whose item equals this one, so for distinct items the
        // id equals the position.
        return rowItems.indexOf(getItem(position));
    }
 
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // cached; otherwise the holder stored in its tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_list_item, null);
            holder = new ViewHolder();
            holder.question = convertView.findViewById(R.id.question);
            holder.answer = convertView.findViewById(R.id.answer);
            holder.qno=convertView.findViewById(R.id.qnos);
            holder.option = convertView.findViewById(R.id.option);
            holder.wrongoption = convertView.findViewById(R.id.wrongoption);
            holder.wronganswer = convertView.findViewById(R.id.wronganswer);
            holder.explanation=convertView.findViewById(R.id.expianation);
            
            convertView.setTag(holder);
        } else {           
            holder = (ViewHolder) convertView.getTag();
        }
 
        ListData rowItem = (ListData) getItem(position);
        holder.question.setText(rowItem.getQuestion());
        
        holder.answer.setText(rowItem.getAnswer());
        holder.qno.setText("Question"+rowItem.getQno()+":");
        holder.wronganswer.setText(quesLists.get(position).getWronganswer());
        holder.explanation.setText(rowItem.getExp());
       
        // Option codes 0 to 3 stand for A to D. When the picked code equals the correct code the
        // row shows Correct in green, otherwise the picked letter in red. For example, correct 2
        // and picked 0 give "Your answer: A" in red and "Correct answer: C".
        if(quesLists.get(position).getCorrectoption()==quesLists.get(position).getWrongOption())
        {	
        	holder.wrongoption.setText("Your Answer is: Correct");
            holder.wrongoption.setTextColor(Color.GREEN);
        }
        else
        {
        	// A picked code outside 0 to 3 matches none of these branches and leaves the text
        	// unchanged, though the colour is still set to red.
        	if(quesLists.get(position).getWrongOption()==0)
            {
        		holder.wrongoption.setText("Your answer: A");
            }
        	if(quesLists.get(position).getWrongOption()==1)
            {
        		holder.wrongoption.setText("Your answer: B");
            }
        	if(quesLists.get(position).getWrongOption()==2)
            {
        		holder.wrongoption.setText("Your answer: C");
            }
        	if(quesLists.get(position).getWrongOption()==3)
            {
        		holder.wrongoption.setText("Your answer: D");
            }
        	
        	
            holder.wrongoption.setTextColor(Color.RED);
        	
        }
        // The correct letter is set whatever the outcome above, using the same 0 to 3 mapping.
        if(quesLists.get(position).getCorrectoption()==0)
        {
        	holder.option.setText("Correct answer: A");
        }
        if(quesLists.get(position).getCorrectoption()==1)
        {
        	holder.option.setText("Correct answer: B");
        }
        if(quesLists.get(position).getCorrectoption()==2)
        {
        	holder.option.setText("Correct answer: C");
        }
        if(quesLists.get(position).getCorrectoption()==3)
        {
        	holder.option.setText("Correct answer: D");
        }
        return convertView;
    }
}
