package com.evnorex.dao;

import com.evnorex.dao.impl.TimeSlot;
import com.evnorex.graph.rule.Flags;

import java.util.List;

public interface LessonDao 
{
	public void insert(TimeSlot lesson) throws Exception;
	public void remove(int courseId, int day) throws Exception;
	public void update(TimeSlot lesson) throws Exception;
	public List listByCourse(int courseId) throws Exception;
	public Flags find(int courseId, int day) throws Exception;
}
