/*
 * Parses a JVM class file held in memory and reports its class-level runtime-visible annotations,
 * its methods and their local variable names to a ClassVisitor. The constructor reads the whole
 * stream, then walks the constant pool once, recording each entry's offset and the largest UTF-8
 * entry size. accept skips interfaces, fields and methods by their declared lengths to reach the
 * class attributes, visits annotation type names, then calls readMethod for each method. Strings
 * are decoded lazily by pool index through readString and cached in strings. tempChars is one
 * scratch buffer, sized by maxUtf8Length and reused for every decode.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassFileReader {
    /**
     * Entire class file; every offset used below indexes into this array.
     */
    public final byte[] classBytes;
    /**
     * For each constant-pool index, the offset just past that entry's tag byte. Slot 0 and the
     * second slot of long and double entries stay 0.
     */
    public final int[] itemOffsets;
    public final String[] strings;
    public boolean parseAnnotations;
    /**
     * Largest UTF-8 entry size including its 3 header bytes. Each byte decodes to at most one
     * char, so this bounds the scratch buffer.
     */
    public final int maxUtf8Length;
    /**
     * Offset of access_flags, the first byte after the constant pool.
     */
    public final int headerOffset;

    /**
     * Reads the stream to its end and closes it; a read of 0 bytes just loops again.
     */
    public ClassFileReader(InputStream stream, boolean parseAnnotations) throws IOException {
        this.parseAnnotations = parseAnnotations;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        do {
            read = stream.read(buffer);
            if (read == -1) {
                break;
            }
            if (read > 0) {
                baos.write(buffer, 0, read);
            }
        } while (true);
        stream.close();

        this.classBytes = baos.toByteArray();
        int maxStringLength = 0;
        // constant pool entries start at offset 10; the tag byte decides each entry's size
        int curr = 10;
        // The count stored at offset 8 is one more than the number of entries, because pool index
        // 0 is unused.
        this.itemOffsets = new int[readUnsignedShort(8)];
        int length = this.itemOffsets.length;
        this.strings = new String[length];

        for (int i = 1; i < length; i++) {
            this.itemOffsets[i] = curr + 1;
            // Sizes include the tag byte. Long and double (5, 6) take 9 bytes and two pool slots,
            // hence i++. UTF-8 (1) is the tag, a 2-byte length and the data, so "Code" takes 7
            // bytes. Tag 15 takes 4, and the tags listed with 5 take 5. Any other tag is sized 3,
            // as for class, string and method-type entries.
            int size = switch (this.classBytes[curr]) {
                case 5, 6 -> {
                    i++;
                    yield 9;
                }
                case 1 -> {
                    int utf8Size = 3 + readUnsignedShort(curr + 1);
                    if (utf8Size > maxStringLength) {
                        maxStringLength = utf8Size;
                    }
                    yield utf8Size;
                }
                case 9, 10, 11, 12, 3, 4, 17, 18 -> 5;
                case 15 -> 4;
                default -> 3;
            };
            curr += size;
        }

        this.maxUtf8Length = maxStringLength;
        this.headerOffset = curr;
    }

    public void accept(ClassVisitor classVisitor) {
        char[] tempChars = new char[this.maxUtf8Length];
        int annotationsOffset = 0;
        if (this.parseAnnotations) {
            int attributesOffset = this.getMethodsOffset();
            // attributesOffset is kept 2 bytes before each attribute, so the name index sits at
            // +2, the length at +4 and the data at +8. Adding 6 plus the length reaches the same
            // position for the next attribute.
            for (int count = this.readUnsignedShort(attributesOffset); count > 0; --count) {
                String annotationName = this.readString(attributesOffset + 2, tempChars);
                if ("RuntimeVisibleAnnotations".equals(annotationName)) {
                    annotationsOffset = attributesOffset + 8;
                    break;
                }
                attributesOffset += 6 + this.readInt(attributesOffset + 4);
            }
        }

        // The interfaces count at header+6 follows access_flags, this_class and super_class; each
        // interface is one 2-byte index.
        int interfaceCount = this.readUnsignedShort(this.headerOffset + 6);
        int fieldsOffset = this.headerOffset + 8;
        for (int i = 0; i < interfaceCount; i++) {
            fieldsOffset += 2;
        }

        int firstFieldOffset = fieldsOffset + 2;
        int p = firstFieldOffset;
        int count = this.readUnsignedShort(fieldsOffset);
        // Each field or method is 8 bytes of access, name, descriptor and attribute count,
        // followed by attributes of 6 header bytes plus their length.
        for (; count > 0; --count) {
            int attributeCount = this.readUnsignedShort(p + 6);
            p += 8;

            while (attributeCount > 0) {
                p += 6 + this.readInt(p + 2);
                --attributeCount;
            }
        }

        count = this.readUnsignedShort(p);
        for (p += 2; count > 0; --count) {
            int attributeCount = this.readUnsignedShort(p + 6);
            p += 8;

            while (attributeCount > 0) {
                p += 6 + this.readInt(p + 2);
                --attributeCount;
            }
        }

        count = this.readUnsignedShort(p);
        for (p += 2; count > 0; --count) {
            p += 6 + this.readInt(p + 2);
        }

        // Visits each annotation's type descriptor, using skipAnnotation to step over its
        // element-value pairs to the next annotation.
        if (annotationsOffset != 0) {
            count = this.readUnsignedShort(annotationsOffset);
            for (annotationsOffset += 2; count > 0; --count) {
                String annotationType = this.readString(annotationsOffset, tempChars);
                classVisitor.visitAnnotation(annotationType);
                annotationsOffset = this.skipAnnotation(annotationsOffset);
            }
        }

        // Fields are skipped again from the first field to find where the methods table begins.
        int methodsOffset = firstFieldOffset;
        count = this.readUnsignedShort(fieldsOffset);
        for (; count > 0; --count) {
            int attributeCount = this.readUnsignedShort(methodsOffset + 6);
            methodsOffset += 8;

            while (attributeCount > 0) {
                methodsOffset += 6 + this.readInt(methodsOffset + 2);
                --attributeCount;
            }
        }

        int methodCount = this.readUnsignedShort(methodsOffset);

        // readMethod returns the offset after each method, which chains the walk.
        for (methodsOffset += 2; methodCount > 0; --methodCount) {
            methodsOffset = this.readMethod(classVisitor, tempChars, methodsOffset);
        }
    }

    /**
     * Returns the offset of the class-level attributes count, reached by skipping interfaces,
     * every field and every method.
     */
    public final int getMethodsOffset() {
        int p = this.headerOffset + 6;
        int count = this.readUnsignedShort(p);
        for (p += 2; count > 0; --count) {
            p += 2;
        }

        count = this.readUnsignedShort(p);

        int length;
        for (p += 2; count > 0; --count) {
            int attributeCount = this.readUnsignedShort(p + 6);
            p += 8;

            while (attributeCount > 0) {
                length = this.readInt(p + 2);
                p += 6 + length;
                --attributeCount;
            }
        }

        count = this.readUnsignedShort(p);
        for (p += 2; count > 0; --count) {
            int attributeCount = this.readUnsignedShort(p + 6);
            for (p += 8; attributeCount > 0; --attributeCount) {
                length = this.readInt(p + 2);
                p += 6 + length;
            }
        }

        return p;
    }

    /**
     * An annotation is its type index, a pair count, then the pairs: a name index and an
     * element_value each. Returns the offset just past the annotation.
     */
    public final int skipAnnotation(int p) {
        int pairCount = this.readUnsignedShort(p + 2);
        for (p += 4; pairCount > 0; --pairCount) {
            p = this.skipElementValue(p + 2);
        }
        return p;
    }

    /**
     * An element_value is a tag byte, then an enum's two indices, a nested annotation, an array
     * (a count and that many values) or one index. Returns the offset just past it.
     */
    public final int skipElementValue(int p) {
        switch (this.classBytes[p]) {
            case 'e':
                return p + 5;
            case '@':
                return this.skipAnnotation(p + 1);
            case '[':
                int valueCount = this.readUnsignedShort(p + 1);
                for (p += 3; valueCount > 0; --valueCount) {
                    p = this.skipElementValue(p);
                }
                return p;
            default:
                return p + 3;
        }
    }

    /**
     * Big-endian 32-bit read, the byte order the class file format uses.
     */
    public final int readInt(int offset) {
        byte[] classBuffer = this.classBytes;
        return (classBuffer[offset] & 255) << 24 | (classBuffer[offset + 1] & 255) << 16 | (classBuffer[offset + 2] & 255) << 8 | classBuffer[offset + 3] & 255;
    }

    /**
     * Reads one method_info at p: access flags, name and descriptor, then locates the Code
     * attribute. A null visitor result skips the local-variable pass. Returns the offset just past
     * the method whether or not its code was inspected.
     */
    public final int readMethod(ClassVisitor classVisitor, char[] tempChars, int p) {
        int access = this.readUnsignedShort(p);
        String methodName = this.readString(p + 2, tempChars);
        String methodDescriptor = this.readString(p + 4, tempChars);
        int attributeCount = this.readUnsignedShort(p + 6);
        int codeOffset = 0;

        for (p += 8; attributeCount > 0; --attributeCount) {
            String attributeName = this.readString(p, tempChars);
            int attributeLength = this.readInt(p + 2);
            p += 6;
            if ("Code".equals(attributeName)) {
                codeOffset = p;
            }

            p += attributeLength;
        }

        MethodVisitor methodVisitor = classVisitor.visitMethod(access, methodName, methodDescriptor);
        if (methodVisitor != null && codeOffset != 0) {
            int length;
            // Code layout: max_stack and max_locals take 4 bytes, code_length sits at +4 and the
            // bytecode starts at +8. The exception table follows, with 8-byte entries, then the
            // Code attribute's own attributes.
            length = this.readInt(codeOffset + 4);
            codeOffset += 8;
            codeOffset += length;
            int tableLength = this.readUnsignedShort(codeOffset);
            codeOffset += 2;

            while (tableLength > 0) {
                codeOffset += 8;
                --tableLength;
            }

            int methodAttributeCount = this.readUnsignedShort(codeOffset);
            codeOffset += 2;
            int localVariableTableOffset = 0;
            int localVariableTypeTableOffset = 0;

            // Only the data offsets of LocalVariableTable and LocalVariableTypeTable are recorded;
            // +6 skips the name index and length.
            while (methodAttributeCount > 0) {
                String attributeName = this.readString(codeOffset, tempChars);
                if ("LocalVariableTable".equals(attributeName)) {
                    localVariableTableOffset = codeOffset + 6;
                } else if ("LocalVariableTypeTable".equals(attributeName)) {
                    localVariableTypeTableOffset = codeOffset + 6;
                }

                length = this.readInt(codeOffset + 2);
                codeOffset += 6 + length;
                --methodAttributeCount;
            }

            if (localVariableTableOffset != 0) {
                int localVariableTypeCount;
                int localVariableIndex;
                int[] signatureIndices;
                if (localVariableTypeTableOffset != 0) {
                    localVariableTypeCount = this.readUnsignedShort(localVariableTypeTableOffset) * 3;
                    localVariableTypeTableOffset += 2;

                    for (signatureIndices = new int[localVariableTypeCount]; localVariableTypeCount > 0; localVariableTypeTableOffset += 10) {
                        --localVariableTypeCount;
                        signatureIndices[localVariableTypeCount] = localVariableTypeTableOffset + 6;
                        localVariableIndex = readUnsignedShort(localVariableTypeTableOffset + 8);
                        --localVariableTypeCount;
                        signatureIndices[localVariableTypeCount] = localVariableIndex;
                        --localVariableTypeCount;
                        signatureIndices[localVariableTypeCount] = readUnsignedShort(localVariableTypeTableOffset);
                    }
                }

                localVariableTypeCount = this.readUnsignedShort(localVariableTableOffset);

                // Entries are 10 bytes: start_pc, length, name, descriptor and slot. +4 reads the
                // name and +8 the slot.
                for (localVariableTableOffset += 2; localVariableTypeCount > 0; localVariableTableOffset += 10) {
                    localVariableIndex = this.readUnsignedShort(localVariableTableOffset + 8);
                    String localVariableName = readString(localVariableTableOffset + 4, tempChars);
                    // Reports each local variable's name and slot in table order.
                    methodVisitor.visitLocalVariable(localVariableName, localVariableIndex);
                    --localVariableTypeCount;
                }
            }
        }

        return p;
    }

    /**
     * Decodes modified UTF-8 with a small state machine: st counts the continuation bytes still
     * expected and cc holds the bits gathered so far. Example: bytes C3 A9 set cc = 3 and st = 1,
     * then (3 << 6) | 0x29 = 0xE9, which is 'é'. Any other lead byte of 128 or more is treated as
     * a three-byte start that keeps its low 4 bits.
     */
    public final String readUtf8(int offset, int utfLen, char[] buf) {
        int endOffset = offset + utfLen;
        int strLen = 0;
        int st = 0;
        char cc = 0;

        byte[] bytes = classBytes;

        while (offset < endOffset) {
            byte b = bytes[offset++];
            if (st == 0) {
                int c = b & 255;
                if (c < 128) {
                    buf[strLen++] = (char) c;
                } else if (c < 224 && c > 191) {
                    cc = (char) (c & 31);
                    st = 1;
                } else {
                    cc = (char) (c & 15);
                    st = 2;
                }
            } else if (st == 1) {
                buf[strLen++] = (char) (cc << 6 | b & 63);
                st = 0;
            } else if (st == 2) {
                cc = (char) (cc << 6 | b & 63);
                st = 1;
            }
        }

        return new String(buf, 0, strLen);
    }

    /**
     * index is the offset of a 2-byte pool index in classBytes, not the pool index itself. The
     * decoded string is cached per pool entry, so a repeated name is decoded once.
     */
    public final String readString(int index, char[] tempChars) {
        int item = this.readUnsignedShort(index);
        String result = strings[item];
        if (result != null) {
            return result;
        }
        index = itemOffsets[item];
        return strings[item] = this.readUtf8(index + 2, this.readUnsignedShort(index), tempChars);
    }

    /**
     * Big-endian 16-bit read returning 0..65535.
     */
    public final int readUnsignedShort(int offset) {
        byte[] classBuffer = this.classBytes;
        return (classBuffer[offset] & 255) << 8 | classBuffer[offset + 1] & 255;
    }
}
