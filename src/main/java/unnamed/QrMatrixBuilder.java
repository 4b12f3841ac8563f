/*
 * Places the bits of a sequence of 8-bit codewords into a width by height grid, following a
 * diagonal zigzag. The constructor marks every cell unset. placeAllBits then walks the grid in
 * alternating upward and downward diagonal sweeps, calling placeDataBlock at free positions and
 * one of four corner patterns at special positions; each placement consumes the next char of bits.
 * placeBit wraps coordinates, picks one bit and stores it through setModule.
 */
package unnamed;

import java.util.Arrays;

/**
 * 二维码位图生成器
 *
 */
public class QrMatrixBuilder {

    /**
     * Each char is read as one codeword and its low eight bits are placed. placeAllBits throws
     * IndexOutOfBoundsException if it needs more codewords than there are chars.
     */
    public final CharSequence bits;
    public final int width;
    public final int height;
    /**
     * Row-major cells at y * width + x: 1 is a set module, 0 a clear one, and 0xFF means not yet
     * placed.
     */
    public final byte[] cells;

    public QrMatrixBuilder(CharSequence bits, int width, int height) {
        this.bits = bits;
        this.width = width;
        this.height = height;
        cells = new byte[width * height];
        Arrays.fill(cells, (byte) 0xFF);
    }

    /*
     * Places the eight bits of one codeword in a special corner pattern.
     */
    public final void placeCornerOne(int source) {
        placeBit(height - 1, 0, source, 1);
        placeBit(height - 1, 1, source, 2);
        placeBit(height - 1, 2, source, 3);
        placeBit(0, width - 2, source, 4);
        placeBit(0, width - 1, source, 5);
        placeBit(1, width - 1, source, 6);
        placeBit(2, width - 1, source, 7);
        placeBit(3, width - 1, source, 8);
    }

    /**
     * Used at row height - 2, column 0 when width is not a multiple of 4.
     */
    public final void placeCornerTwo(int source) {
        placeBit(height - 3, 0, source, 1);
        placeBit(height - 2, 0, source, 2);
        placeBit(height - 1, 0, source, 3);
        placeBit(0, width - 4, source, 4);
        placeBit(0, width - 3, source, 5);
        placeBit(0, width - 2, source, 6);
        placeBit(0, width - 1, source, 7);
        placeBit(1, width - 1, source, 8);
    }

    /**
     * Used at row height - 2, column 0 when width % 8 is 4; this case never overlaps with the case
     * for placeCornerTwo.
     */
    public final void placeCornerThree(int source) {
        placeBit(height - 3, 0, source, 1);
        placeBit(height - 2, 0, source, 2);
        placeBit(height - 1, 0, source, 3);
        placeBit(0, width - 2, source, 4);
        placeBit(0, width - 1, source, 5);
        placeBit(1, width - 1, source, 6);
        placeBit(2, width - 1, source, 7);
        placeBit(3, width - 1, source, 8);
    }

    /**
     * Used at row height + 4, column 2 when width is a multiple of 8.
     */
    public final void placeCornerFour(int source) {
        placeBit(height - 1, 0, source, 1);
        placeBit(height - 1, width - 1, source, 2);
        placeBit(0, width - 3, source, 3);
        placeBit(0, width - 2, source, 4);
        placeBit(0, width - 1, source, 5);
        placeBit(1, width - 3, source, 6);
        placeBit(1, width - 2, source, 7);
        placeBit(1, width - 1, source, 8);
    }

    public final void setModule(int x, int y, boolean set) {
        cells[y * width + x] = (byte) (set ? 1 : 0);
    }

    public final boolean isSet(int x, int y) {
        return cells[y * width + x] == 1;
    }

    public final boolean isUnset(int x, int y) {
        // Unplaced cells hold 0xFF, which is -1 as a signed byte, so any negative value means not
        // yet placed.
        return cells[y * width + x] < 0;
    }

    public final void placeBit(int row, int col, int bitSource, int bitIndex) {
        // coordinates that fall off the top or left edge wrap around to the other side
        if (row < 0) {
            // Example with height 10: row -1 becomes 9, and col moves by 4 - (14 % 8) = -2.
            row += height;
            col += 4 - ((height + 4) % 8);
        }
        if (col < 0) {
            col += width;
            row += 4 - ((width + 4) % 8);
        }
        // bitIndex 1 selects the most significant bit (mask 128), and 8 selects the least (mask
        // 1).
        boolean set = (bits.charAt(bitSource) & (1 << (8 - bitIndex))) != 0;
        setModule(col, row, set);
    }

    /*
     * Places the eight bits of one codeword in the standard block shape ending at (row, col).
     */
    public final void placeDataBlock(int row, int col, int bitSource) {
        // Bits 1 to 8 fill a shape three cells wide, from (row-2, col-2) down to (row, col), so
        // the block lies above and left of its anchor.
        placeBit(row - 2, col - 2, bitSource, 1);
        placeBit(row - 2, col - 1, bitSource, 2);
        placeBit(row - 1, col - 2, bitSource, 3);
        placeBit(row - 1, col - 1, bitSource, 4);
        placeBit(row - 1, col, bitSource, 5);
        placeBit(row, col - 2, bitSource, 6);
        placeBit(row, col - 1, bitSource, 7);
        placeBit(row, col, bitSource, 8);
    }

    public final void placeAllBits() {
        // Sweeping starts at row 4, column 0; bitSource counts the codewords placed so far and
        // indexes the next char of bits.
        int row = 4;
        int col = 0;
        int bitSource = 0;
        do {
            /* repeatedly first check for one of the special corner cases, then... */
            if (row == height && col == 0) {
                placeCornerOne(bitSource++);
            }
            if (row == height - 2 && col == 0 && (width % 4) != 0) {
                placeCornerTwo(bitSource++);
            }
            if (row == height - 2 && col == 0 && (width % 8) == 4) {
                placeCornerThree(bitSource++);
            }
            if (row == height + 4 && col == 2 && (width % 8) == 0) {
                placeCornerFour(bitSource++);
            }
            /* sweep upward diagonally, inserting successive characters... */
            do {
                // Only anchors inside the grid whose cell is still unset get a block.
                if (row < height && col >= 0 && isUnset(col, row)) {
                    placeDataBlock(row, col, bitSource++);
                }
                row -= 2;
                col += 2;
            } while (row >= 0 && col < width);
            row++;
            col += 3;

            /* and then sweep downward diagonally, inserting successive characters, ... */
            do {
                if (row >= 0 && col < width && isUnset(col, row)) {
                    placeDataBlock(row, col, bitSource++);
                }
                row += 2;
                col -= 2;
            } while (row < height && col >= 0);
            row += 3;
            col++;
            /* ...until the entire array is scanned */
        } while (row < height || col < width);

        /* Lastly, if the lower righthand corner is untouched, fill in fixed bits */
        if (isUnset(width - 1, height - 1)) {
            setModule(width - 1, height - 1, true);
            setModule(width - 2, height - 2, true);
        }
    }
}
