/*
 * Feeds a list widget from a list of NoteVO. Count and items come straight from the list, and each
 * item's id is its database id. Each row is either a recycled view or a newly inflated view of the
 * given layout, and its suanShi text shows the title and the content joined by "=".
 */
package com.lht.notepad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;
import com.lht.notepad.vo.NoteVO;

import java.util.List;

/**
 * Shows each saved calculation in the given row layout as "expression=result".
 */
public class NoteBaseAdapter extends BaseAdapter {
	private final Context context;
	private final int resource;
	/**
	 * Held as passed, not copied. After changing this list, the caller must call
	 * notifyDataSetChanged for the rows to redraw.
	 */
	private final List<NoteVO> noteVOList;

	public NoteBaseAdapter(Context context, int resource, List<NoteVO> noteVOList) {
		this.context = context;
		this.resource = resource;
		this.noteVOList = noteVOList;
	}

	@Override
	public int getCount() {
		return noteVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return noteVOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the database id, so item click callbacks receive the note's _id rather than its
		// position.
		return noteVOList.get(position).getNoteId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the layout, so inflation happens only for new rows. Passing
		// false uses the parent for layout params without attaching the row to it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resource, parent, false);
		}
		NoteVO note = noteVOList.get(position);
		((TextView) convertView.findViewById(R.id.suanShi)).setText(note.getNoteTitle() + "=" + note.getNoteContent());
		return convertView;
	}
}
