/*
 * Stores each saved calculation as a row of the table "note" in the SQLite database
 * "calculate_history.db", version 1. insertNote writes the title, the content and the date turned
 * into text by ConvertDate. findAllNote reads every row back, highest id first, and turns the text
 * date back into a Date. deleteNote removes the row whose _id matches. Each method opens the
 * database and closes it before it returns.
 */
package com.example.mali.calculator.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lht.notepad.vo.NoteVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculation history in SQLite: one row per result, newest first.
 */
public class DBAccess extends SQLiteOpenHelper {
	private static final String TABLE = "note";

	public DBAccess(Context context) {
		super(context, "calculate_history.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, date TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertNote(NoteVO note) {
		ContentValues values = new ContentValues();
		values.put("title", note.getNoteTitle());
		values.put("content", note.getNoteContent());
		values.put("date", ConvertDate.datetoString(note.getNoteDate()));
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE, null, values);
		db.close();
	}

	public List<NoteVO> findAllNote() {
		List<NoteVO> notes = new ArrayList<NoteVO>();
		SQLiteDatabase db = getReadableDatabase();
		// Ordering by _id DESC puts the latest insert first, because AUTOINCREMENT gives each new
		// row a higher id.
		Cursor cursor = db.query(TABLE, null, null, null, null, null, "_id DESC");
		while (cursor.moveToNext()) {
			NoteVO note = new NoteVO();
			// Columns are read by position, so this relies on the column order of the CREATE
			// TABLE: _id, title, content, date.
			note.setNoteId(cursor.getInt(0));
			note.setNoteTitle(cursor.getString(1));
			note.setNoteContent(cursor.getString(2));
			note.setNoteDate(ConvertDate.stringtodate(cursor.getString(3)));
			notes.add(note);
		}
		cursor.close();
		db.close();
		return notes;
	}

	public void deleteNote(NoteVO note) {
		SQLiteDatabase db = getWritableDatabase();
		// Only the id is used. A note whose id was never set from a read row holds 0, and no
		// AUTOINCREMENT row has that id.
		db.delete(TABLE, "_id = ?", new String[] { String.valueOf(note.getNoteId()) });
		db.close();
	}
}
