/*
 * Presents a List to a wheel picker as a WheelAdapter. The count, item lookups and indexOf all
 * read whichever list setList last installed.
 */
package com.minovik.module_crowd.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {
	private List<T> list;

	public ArrayWheelAdapter(List<T> list) {
		this.list = list;
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < list.size()) {
			return list.get(index);
		}
		// An out-of-range index such as -1 or size() returns an empty string instead of throwing.
		return "";
	}

	@Override
	public int indexOf(Object o) {
		return list.indexOf(o);
	}

	public List<T> getList() {
		return list;
	}

	/**
	 * 设置当前新的List，并返回当前Adapter
	 */
	public ArrayWheelAdapter<T> setList(List<T> list) {
		this.list = list;
		return this;
	}

}
