package com.bravetra.himachalgk.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R
import com.bravetra.himachalgk.model.LanguageModel

/**
 * Each language row shows a numbered language name and its percentage.
 */
class LanguageAdapter(private var myDataset: ArrayList<LanguageModel>) :
    RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val nameTv = _view.findViewById<TextView>(R.id.nameTv)
        val designationTv = _view.findViewById<TextView>(R.id.designationTv)
        val departmentTv = _view.findViewById<TextView>(R.id.departmentTv)
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Reuses the minister list layout. Only the nameTv and departmentTv views are filled here.
        val _view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_minister_list, parent, false)
        return MyViewHolder(_view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Numbering is one-based: the first row reads "(1) Language".
        holder.nameTv.text = Html.fromHtml("<b>(" + (position + 1) + ") Language</b>  :-  " + myDataset[position].languageName)

        // The percentage is shown in the view with id departmentTv.
        holder.departmentTv.text = Html.fromHtml("<b>Percentage</b>  :-  " + myDataset[position].percentage)

    }


    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    /**
     * Replaces the list reference without copying and redraws every row.
     */
    fun addList(list: ArrayList<LanguageModel>) {
        myDataset = list
        notifyDataSetChanged()
    }
}
