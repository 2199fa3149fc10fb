/*
 * Plain JUnit tests for small text, range, append, class-file, logging and key helpers. The
 * class-file tests drive ClassFileReader with a visitor that records, into one list and in visit
 * order, annotation descriptors, method names with descriptors and each local with its slot. They
 * read compiled classes from the test class path and one class written byte by byte. The logger
 * test swaps System.out and LoggerSupport's shared logger and restores both in finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;

import org.junit.Test;

public class TextAndCollectionPiecesTest {
    @Test
    public void indentsAreTrimmedAndReplaced() {
        // The lines are indented 4, 6, none (blank) and 4, and blank lines do not count, so 4
        // columns are common; the leading and trailing blank lines are dropped.
        String text = "\n    a\n      b\n\n    c\n  ";
        assertEquals("a\n  b\n\nc", StringIndentKt.trimIndent(text));
        // The same 4 columns are stripped and the prefix goes on every kept line, so the empty
        // line becomes "> " alone.
        assertEquals("> a\n>   b\n> \n> c", StringIndentKt.replaceIndent(text, "> "));
        // A tab counts as indent: one tab is common to both lines, so y keeps one.
        assertEquals("x\n\ty", StringIndentKt.trimIndent("\tx\n\t\ty"));
        assertEquals("", StringIndentKt.trimIndent(""));
        assertEquals("de", StringSliceKt.takeLast("abcde", 2));
    }

    @Test
    public void appendsEachKindOfValue() throws IOException {
        StringBuilder out = new StringBuilder();
        // Only this call passes a transform, and its result replaces the value's text, so 5 is
        // written as <5>.
        AppendHelper.appendTo(out, 5, value -> "<" + value + ">");
        AppendHelper.appendTo(out, "cs", null);
        AppendHelper.appendTo(out, 'c', null);
        // With no transform a null value is written as the text null and 42L as 42.
        AppendHelper.appendTo(out, null, null);
        AppendHelper.appendTo(out, 42L, null);
        assertEquals("<5>cscnull42", out.toString());
    }

    private static List<Integer> all(IntRangeIterator iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }

    @Test
    public void rangesStepToTheirEnd() {
        // The end is included when the step lands on it: 1, 4, 7.
        assertEquals(List.of(1, 4, 7), all(new IntRangeIterator(1, 7, 3)));
        assertEquals(List.of(10, 7, 4, 1), all(new IntRangeIterator(10, 1, -3)));
        // Start 5 above end 1 with a positive step gives no values, so nextInt throws at once.
        IntRangeIterator empty = new IntRangeIterator(5, 1, 1);
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::nextInt);
        // Start equal to end yields that single value, then the iterator is exhausted.
        IntRangeIterator finished = new IntRangeIterator(1, 1, 1);
        assertEquals(1, finished.nextInt());
        assertThrows(NoSuchElementException.class, finished::nextInt);
    }

    private static List<String> read(Class<?> type) throws IOException {
        // Loads the compiled class file stored beside the class on the class path, found by its
        // simple name.
        return read(type.getResourceAsStream(type.getSimpleName() + ".class"));
    }

    private static List<String> read(InputStream classFile) throws IOException {
        List<String> seen = new ArrayList<>();
        try (InputStream in = classFile) {
            new ClassFileReader(in, true).accept(new ClassVisitor() {
                @Override
                public void visitAnnotation(String typeDescriptor) {
                    seen.add("@" + typeDescriptor);
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor) {
                    seen.add(name + descriptor);
                    // Each method gets a visitor that records its locals indented by two spaces,
                    // so they follow their method in the list.
                    return (local, slot) -> seen.add("  " + local + "#" + slot);
                }
            });
        }
        return seen;
    }

    @Test
    public void readsAnnotationsMethodsAndLocals() throws IOException {
        assertEquals(List.of("@Ljava/lang/Deprecated;", "<init>()V", "  this#0", "isEnabled()Z"), read(FeatureFlag.class));
        assertEquals(List.of("@Lorg/junit/runner/RunWith;", "@Lorg/robolectric/annotation/GraphicsMode;"),
                read(MaterialPiecesTest.class).subList(0, 2));
        List<String> helper = read(AppendHelper.class);
        // The next three entries are appendTo's parameters in slots 0 to 2; with no this in slot
        // 0, the method is static.
        int appendTo = helper.indexOf("appendTo(Ljava/lang/Appendable;Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)V");
        assertEquals(List.of("  appendable#0", "  value#1", "  transform#2"), helper.subList(appendTo + 1, appendTo + 4));
    }

    @Test
    public void aDynamicConstantTakesItsFiveBytes() throws IOException {
        // A minimal class file written to the JVM class-file format: class A with one method m()V
        // and no Code attribute.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0xCAFEBABE);
        // One int holds minor version 0 and major version 55.
        out.writeInt(55);
        // Constant pool count 9 means entries #1 to #8: "A", class A, the dynamic constant, its
        // name-and-type, then the four UTF-8 strings "x", "I", "m" and "()V".
        out.writeShort(9);
        out.writeByte(1);
        out.writeUTF("A");
        out.writeByte(7);
        out.writeShort(1);
        // #3 is a dynamic constant: a bootstrap method index and a name-and-type index.
        out.writeByte(17);
        // Bootstrap index 0 and name-and-type #4 make, with the tag, five bytes the reader must
        // skip exactly, or every later entry is misread and m()V is not found.
        out.writeShort(0);
        out.writeShort(4);
        out.writeByte(12);
        out.writeShort(5);
        out.writeShort(6);
        for (String utf8 : new String[]{"x", "I", "m", "()V"}) {
            out.writeByte(1);
            out.writeUTF(utf8);
        }
        // Access, this class, super class, then no interfaces or fields, one method and no attributes.
        for (int value : new int[]{0x21, 2, 0, 0, 0, 1, 9, 7, 8, 0, 0}) {
            out.writeShort(value);
        }
        // m()V is the only entry, since the class has no attributes and the method has no locals.
        assertEquals(List.of("m()V"), read(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    public void theFactoryLogsToTheConsoleUntilALoggerIsSet() {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush ensures the captured bytes are complete before they are read.
        System.setOut(new PrintStream(out, true));
        try {
            // With no logger in LoggerSupport the factory is expected to print "[LEVEL] message"
            // to System.out, with the throwable's text on the next line.
            Logger2 logger = Logger2.LoggerFactory.getLogger();
            logger.logMessage(Level.INFO, "hello");
            logger.logThrowable(Level.WARNING, "failed", new IllegalStateException("boom"));
        } finally {
            System.setOut(console);
        }
        String printed = out.toString();
        assertTrue(printed.startsWith("[INFO] hello\n[WARNING] failed\njava.lang.IllegalStateException: boom"));
        Logger2 configured = new Logger2.ConsoleLogger();
        // Once LoggerSupport holds a logger the factory returns that same instance; finally resets
        // it to null for other tests.
        LoggerSupport.getInstance().logger = configured;
        try {
            assertSame(configured, Logger2.LoggerFactory.getLogger());
        } finally {
            LoggerSupport.getInstance().logger = null;
        }
    }

    @Test
    public void valueKeysMatchTheSameKeyObjectAndKeyInfo() {
        Object key = new Object();
        assertEquals(new ValueKey(key, new KeyInfo("d")), new ValueKey(key, new KeyInfo("d")));
        assertEquals(new ValueKey(key, new KeyInfo("d")).hashCode(), new ValueKey(key, new KeyInfo("d")).hashCode());
        assertNotEquals(new ValueKey(key, new KeyInfo("d")), new ValueKey(key, new KeyInfo("e")));
        // Equal but distinct String keys give unequal ValueKeys, so the key object is matched by
        // identity, while KeyInfo is matched by content.
        assertNotEquals(new ValueKey("a", new KeyInfo("d")), new ValueKey(new String("a"), new KeyInfo("d")));
    }
}
