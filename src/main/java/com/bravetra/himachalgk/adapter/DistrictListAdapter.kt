package com.bravetra.himachalgk.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravetra.himachalgk.R

/**
 * Shows one district name per row and reports taps to the listener as an adapter position.
 */
class DistrictListAdapter(
    private var myDataset: ArrayList<String>, private val onItemClickedListner: onItemClicked
) :
    RecyclerView.Adapter<DistrictListAdapter.MyViewHolder>() {
    interface onItemClicked {
        fun onItemClicked(position: Int)
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    // Each data item is just a string in this case that is shown in a TextView.
    class MyViewHolder(val _view: View) : RecyclerView.ViewHolder(_view) {
        val nameTv = _view.findViewById<TextView>(R.id.nameTv)
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistrictListAdapter.MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_district_list_name, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: DistrictListAdapter.MyViewHolder, position: Int) {
        holder.nameTv.text = myDataset[position]
        Log.e("TAG", "" + position)

        // Only the name text is clickable, not the whole row. The position passed is the one bound
        // here, so it indexes the current myDataset.
        holder.nameTv.setOnClickListener {onItemClickedListner.onItemClicked(position) }

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    /**
     * Swaps in the given list by reference and rebinds every row. Later changes to that list show
     * up on the next bind.
     */
    fun addList(list: ArrayList<String>) {
        myDataset = list
        notifyDataSetChanged()
    }
}
