/*
 * Fixed-capacity stack of objects. The sized constructor sets poolType 0, and the no-argument one
 * poolType 1 with 256 slots. acquire pops the top element and nulls its slot, or returns null when
 * empty; under poolType 0 it also calls getClass() on the element. release pushes without a
 * duplicate check and drops the object when full. tryRelease first scans the stored elements for
 * the same instance, reporting one through Check.illegalState, then pushes and returns true, or
 * returns false when full.
 */
package unnamed;

public class ObjectPool {
    public final Object[] pool;
    public int size;
    public final byte poolType;

    public ObjectPool(int size) {
        this.poolType = 0;
        // Size must be at least 1; Check.illegalArgument is called otherwise.
        if (size <= 0) {
            Check.illegalArgument("The max pool size must be > 0");
            throw null;
        }
        this.pool = new Object[size];
    }

    public Object acquire() {
        switch (this.poolType) {
            case 0: {
                Object object2,object = null;
                object2 = object;
                if (this.size > 0) {
                    int lastIndex = this.size - 1;
                    object2 = this.pool[lastIndex];
                    object2.getClass();
                    this.pool[lastIndex] = null;
                    this.size--;
                }
                return object2;
            }
            default: {
                Object object3,object = null;
                object3 = object;
                if (this.size > 0) {
                    int lastIndex2 = --this.size;
                    object3 = this.pool[lastIndex2];
                    this.pool[lastIndex2] = null;
                }
                return object3;
            }
        }
    }

    public final void release(PoolItem pooled) {
        int limit = this.size, maxSize = this.pool.length;
        if (limit < maxSize) {
            this.pool[this.size++] = pooled;
        }
    }

    public boolean tryRelease(Object obj) {
        boolean result;
        obj.getClass();

        int sizeLimit = this.size;
        int count=0;
        while (count < sizeLimit) {
            if (this.pool[count] == obj) {
                result = false;
                Check.illegalState("Already in the pool!");
                return result;
            }
            ++count;
        }
        // With capacity 2 and size 2, the object isn't stored and false is returned.
        int limit = this.size;
        int maxSize = this.pool.length;
        if (limit < maxSize) {

            this.pool[this.size++] = obj;
            result = true;
        } else {

            result = false;
        }
        return result;
    }
    public ObjectPool() {
        this.poolType = 1;
        this.pool = new Object[256];
    }
}
