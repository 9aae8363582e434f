package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import syviza.definition.ModulationType;
import syviza.definition.CapacityType;

/**
 * A licence certificate read from its file of 170 bytes: the name of the terminal it is made out
 * to, in the first 32 bytes (ASCII, padded with zero bytes), then the number of licensed paths in
 * one byte and, for each path, the code of its capacity and of its highest modulation, one byte
 * each. The rest of the file is not read here. A file of another size, or with codes that name no
 * path or modulation, is refused with an IOException or IllegalArgumentException.
 */
public final class ChannelLicense {
    /** The size of every licence file. */
    static final int FILE_SIZE = 170;
    private static final int NAME_SIZE = 32;
    private final String name;
    private final PathLicense[] paths;

    public ChannelLicense(String name, PathLicense[] paths) {
        this.name = name;
        this.paths = paths;
    }

    public ChannelLicense(File file) throws IOException {
        if (file.length() != FILE_SIZE)
            throw new IOException("not a licence file: " + file);
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            byte[] nameBytes = new byte[NAME_SIZE];
            in.readFully(nameBytes);
            int end = 0;
            while (end < NAME_SIZE && nameBytes[end] != 0)
                end++;
            this.name = new String(nameBytes, 0, end, "US-ASCII");
            int count = in.readUnsignedByte();
            this.paths = new PathLicense[count];
            for (int i = 0; i < count; i++) {
                CapacityType path = (CapacityType) EnumBase.forEncoding(CapacityType.class, in.readUnsignedByte());
                ModulationType modulation = (ModulationType) EnumBase.forEncoding(ModulationType.class, in.readUnsignedByte());
                this.paths[i] = new PathLicense(path, modulation);
            }
        } finally {
            in.close();
        }
    }

    /** The name of the terminal the licence is made out to. */
    public final String getName() {
        return name;
    }

    /** The licensed paths, each with its highest modulation. */
    public final PathLicense[] getPaths() {
        return (PathLicense[]) paths.clone();
    }
}
