/*
 * Stores three values as shorts and keeps only the low 16 bits of each int, so 65537 is stored as
 * 1.
 */
package unnamed;

public final class ShortTriple {

    public final short first;

    public final short third;
    public final short second;


    public ShortTriple(int first, int second, int third) {
        this.first = (short)(first & '\uffff');
        this.third = (short)(third & '\uffff');
        this.second = (short)(second & '\uffff');
    }

}
