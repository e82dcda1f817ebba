package app.types;

import java.util.ArrayList;

/**
 * Each Object overload rejects non-Type arguments, including null, before delegating, so
 * contains(null) is false and indexOf(null) is -1 even when the list holds a null.
 */
public final class TypeList extends ArrayList<Type> implements TypeListView {
    public TypeList(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Type)) return false;
        // The cast selects the Type overload, not this method, so this does not recurse.
        return contains((Type) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Type)) return -1;
        return indexOf((Type) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Type)) return -1;
        return lastIndexOf((Type) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Type)) return false;
        return remove((Type) element);
    }

    @Override
    public final int size() {
        return count();
    }

    public int count() {
        return super.size();
    }

    public boolean remove(Type element) {
        return super.remove(element);
    }

    public int lastIndexOf(Type element) {
        return super.lastIndexOf(element);
    }

    public int indexOf(Type element) {
        return super.indexOf(element);
    }

    public boolean contains(Type element) {
        return super.contains(element);
    }
}
