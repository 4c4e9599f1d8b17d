/*
 * Persistence contract for Lesson records addressed by course id and day: insert, remove, update,
 * list per course, and a Flags lookup.
 */
package com.evnorex.dao;

import com.evnorex.servlet.dao.impl.Lesson;
import com.evnorex.graph.rule.Flags;

import java.util.List;

public interface LessonDao 
{
	public void insert(Lesson lesson) throws Exception;
	public void remove(int courseId, int day) throws Exception;
	public void update(Lesson lesson) throws Exception;
	public List listByCourse(int courseId) throws Exception;
	public Flags find(int courseId, int day) throws Exception;
}
