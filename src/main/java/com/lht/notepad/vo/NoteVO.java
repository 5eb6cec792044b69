/*
 * Plain holder of one calculation row: its id, the expression as title, the result as content and
 * its date. The setters do no checks, and the id stays 0 until it is set from a stored row.
 */
package com.lht.notepad.vo;

import java.util.Date;

/**
 * One saved calculation: the expression (title), its result (content) and when it was made.
 */
public class NoteVO {
	private int noteId;
	private String noteTitle;
	private String noteContent;
	private Date noteDate;

	public int getNoteId() {
		return noteId;
	}

	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}

	public String getNoteTitle() {
		return noteTitle;
	}

	public void setNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	public String getNoteContent() {
		return noteContent;
	}

	public void setNoteContent(String noteContent) {
		this.noteContent = noteContent;
	}

	public Date getNoteDate() {
		return noteDate;
	}

	public void setNoteDate(Date noteDate) {
		this.noteDate = noteDate;
	}
}
