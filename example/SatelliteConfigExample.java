/*
 * Reads the telephony configuration file named by the one argument, prints the satellite part of
 * it and then prints how many bytes the parsed configuration takes when it is encoded again. The
 * file is parsed once into a tree of messages. The printing walks that tree from the satellite
 * message down to each carrier, each of its capabilities and the device region. The last step
 * works out the encoded size from the fields now held, not from the file.
 */
import com.android.internal.telephony.protobuf.nano.MessageNano;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.CarrierSupportedSatelliteServicesProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.SatelliteConfigProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.SatelliteProviderCapabilityProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.SatelliteRegionProto;
import com.android.internal.telephony.satellite.nano.SatelliteConfigData.TelephonyConfigProto;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Reads a satellite configuration file, prints its tree and encodes it again. Run from the project
 * root after the build: java -cp target/classes example/SatelliteConfigExample.java FILE
 */
public class SatelliteConfigExample {

    public static void main(String[] args) {
        // Wrong usage exits with 2, which keeps it apart from the 1 used when the file can't be
        // read or parsed.
        if (args.length != 1) {
            System.err.println("usage: java -cp target/classes example/SatelliteConfigExample.java FILE");
            System.exit(2);
        }
        TelephonyConfigProto config;
        try {
            // A read failure and a parse failure both arrive here as IOException, so one handler
            // covers both.
            config = TelephonyConfigProto.parseFrom(Files.readAllBytes(Path.of(args[0])));
        } catch (IOException e) {
            // A malformed file throws InvalidProtocolBufferNanoException, an IOException too.
            System.err.println("error: " + e.getMessage());
            System.exit(1);
            // System.exit never returns, but the compiler doesn't know that; without this return,
            // config would not be definitely assigned below.
            return;
        }
        SatelliteConfigProto satellite = config.satellite;
        // The satellite message field can be null, and then only the re-encoded size is printed.
        if (satellite != null) {
            System.out.println("version " + satellite.version);
            // A carrier with an empty capability array prints its own line and no plmn lines.
            for (CarrierSupportedSatelliteServicesProto carrier
                    : satellite.carrierSupportedSatelliteServices) {
                System.out.println("carrier " + carrier.carrierId);
                for (SatelliteProviderCapabilityProto capability
                        : carrier.supportedSatelliteProviderCapabilities) {
                    // Arrays.toString prints the service numbers as a list such as [1, 3].
                    System.out.println("  plmn " + capability.carrierPlmn + " services "
                            + Arrays.toString(capability.allowedServices));
                }
            }
            SatelliteRegionProto region = satellite.deviceSatelliteRegion;
            if (region != null) {
                // Only the length of the cell file is printed, not its bytes.
                System.out.println("region " + Arrays.toString(region.countryCodes) + " allowed "
                        + region.isAllowed + ", s2 cell file of " + region.s2CellFile.length
                        + " bytes");
            }
        }
        // The count comes from the fields in the tree, so it can differ from the file's size: the
        // writer uses its own field order and writes packed services unpacked, as the tests show.
        System.out.println("re-encoded: " + MessageNano.toByteArray(config).length + " bytes");
    }
}
