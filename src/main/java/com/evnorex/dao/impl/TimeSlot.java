package com.evnorex.dao.impl;

import static unnamed.XorStringDecoder.decode;

public final class TimeSlot 
{
	private int period;
	private int day;
	private int room;
	
	public TimeSlot()
	{
		super();
	}

	public TimeSlot(int period, int day, int room)
	{
		super();
		setPeriod(period);
		setDay(day);
		setRoom(room);
	}

	public int getDay() {
		return day;
	}

	public int getPeriod() {
		return period;
	}

	public int getRoom() {
		return room;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public void setRoom(int room) {
		this.room = room;
	}
	
	public String toString()
	{
		StringBuilder builder = new StringBuilder(50);
		builder.append(decode(""));
		builder.append(period).append(decode(""));
		builder.append(decode(""));
		builder.append(day).append(decode(""));
		builder.append(decode(""));
		builder.append(room).append(decode(""));
		return builder.toString();
	}	
}
