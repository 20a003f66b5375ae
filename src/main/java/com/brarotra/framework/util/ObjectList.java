package com.brarotra.framework.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A dynamic array/stack implementation.
 */
public class ObjectList
{
    /** the size of the array */
    private int size;

    /** the capacity (internal length of the array). */
    private int capacity;

    /** the actual objects contained in the array */
    private Object[] items;

    /**
     * Constructor (default 8 slots)
     */
    public ObjectList()
    {
        this(8);
    }

    /**
     * Constructor with the given initial capacity
     */
    public ObjectList(int size)
    {
        // A capacity of 0 grows to 1 on the first insert or append.
        this.capacity = size;
        items = new Object[size];
    }

    public Object getFirst()
    {
        return size > 0 ? items[0] : null;
    }

    public Object get(int index)
    {
        return items[index];
    }

    public void swap(int a, int b)
    {
        if (a == b || a >= size || b >= size)
            return;
        Object item = items[a];
        items[a] = items[b];
        items[b] = item;
    }

    public void set(int index, Object item)
    {
        items[index] = item;
    }

    public void add(Object item)
    {
        // This puts the item at the front and shifts every element, which is O(n), unlike append.
        insert(0, item);
    }

    public void sort(Comparator c)
    {
        Arrays.sort(items, 0, size, c);
    }

    public void copyTo(Object[] array)
    {
        if (array == null)
            return;
        for (int i = 0; i < size; i++)
            array[i] = items[i];
    }

    public int getCapacity()
    {
        return capacity;
    }

    public void clearAt(int index)
    {
        if (index >= 0 && index < size)
            items[index] = null;
    }

    public void insert(int index, Object item)
    {
        // Check capacity
        if (size >= capacity || index >= capacity)
            this.setCapacity(Math.max(1, capacity * 2));

        // An index past size leaves null gaps inside the counted range.
        size++;
        for (int i = size - 1; i > index; i--)
            items[i] = items[i - 1];
        items[index] = item;
    }

    public void append(Object data)
    {
        // Check capacity
        if (size >= capacity)
            this.setCapacity(Math.max(1, capacity * 2));

        // Add to end of list
        items[size++] = data;
    }

    /**
     * Drops the null slots while keeping the order of the rest. Example: [a, null, b] becomes [a,
     * b].
     */
    public void compact()
    {
        int nullCount = 0;
        for (int i = 0; i < size; i++)
        {
            if (items[i] == null)
                nullCount++;
            else if (nullCount > 0)
            {
                items[i - nullCount] = items[i];
                items[i] = null;
            }
        }
        size -= nullCount;
    }

    /**
     * Only the upper bound is checked, so a negative index throws.
     */
    public void removeAt(int index)
    {
        if (index >= size)
            return;
        // Any null slot already in the list is compacted away as well.
        items[index] = null;
        compact();
    }

    public boolean contains(Object item)
    {
        boolean contained = false;
        if (item != null)
        {
            for (int i = 0; i < size; i++)
            {
                if (item.equals(items[i]))
                {
                    contained = true;
                    break;
                }
            }
        }
        return contained;
    }

    /**
     * @return the number of elements stored in this array
     */
    public int size()
    {
        return size;
    }

    /**
     * Explicitly set the capacity of this array
     * 
     * @param newCapacity
     *            the new capacity of the array
     */
    public void setCapacity(int newCapacity)
    {
        // Shrinking below the size cuts off the items past the new capacity.
        if (capacity != newCapacity)
        {
            if (size > newCapacity)
                size = newCapacity;
            Object[] newItemsArray = new Object[newCapacity];
            System.arraycopy(items, 0, newItemsArray, 0, size);
            items = newItemsArray;
            capacity = newCapacity;
        }
    }

    /**
     * Remove the argument from this array
     * 
     * @return true if the item was found and removed
     */
    public boolean remove(Object item)
    {
        boolean success = false;
        if (item != null)
        {
            for (int i = 0; i < size; i++)
            {
                if (item.equals(items[i]))
                {
                    items[i] = null;
                    compact();
                    success = true;
                    break;
                }
            }
        }
        return success;
    }

    /**
     * Find the item's index
     * 
     * @return the index of item if it's in the array, or -1 if it's not present
     */
    public int indexOf(Object item)
    {
        int index = -1;
        if (item != null)
        {
            for (int i = 0; i < size; i++)
            {
                if (item.equals(items[i]))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    public boolean isFull()
    {
        return size == capacity;
    }

    /**
     * Remove all objects from this array
     */
    public void clear()
    {
        for (int i = 0; i < size; i++)
            items[i] = null;
        size = 0;
    }

    /**
     * Pop an item off the end of the array (if there are items in the array)
     * 
     * @return the item popped
     */
    public Object pop()
    {
        Object item;
        if (size > 0)
        {
            item = items[size - 1];
            items[--size] = null;
        }
        else
        {
            item = null;
        }
        return item;
    }
}
