/*
 * Persistence contract for Booking objects: delete by id or instance, save, an update that
 * receives both the new and the previous booking, lookups, and a booked check for a Slot.
 */
package com.evnorex.dao;

import java.util.List;

public interface BookingDao 
{
	public void deleteById(int id) throws Exception;
	public void delete(Booking booking) throws Exception;
	public void save(Booking booking) throws Exception;
	public void update(Booking booking, Booking oldBooking) throws Exception;
	public Booking findById(int id) throws Exception;
	public List findAll() throws Exception;
	public boolean isBooked(Slot slot) throws Exception;
}
