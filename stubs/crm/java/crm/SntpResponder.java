package crm;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the time server that the app's NTP_UTC_Time asks (not part of the app): answers
 * SNTP requests on 127.0.0.1, on a free port, with its clock, which setTime() can move.
 */
public class SntpResponder {

    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private final DatagramSocket socket;
    private volatile long offset;

    public SntpResponder() throws SocketException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "sntp-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /**
     * From now on the clock reads as if it was millis (since 1970) at this moment.
     */
    public void setTime(long millis) {
        offset = millis - System.currentTimeMillis();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] packet = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(packet, packet.length);
                socket.receive(request);
                long now = System.currentTimeMillis() + offset;
                ByteBuffer answer = ByteBuffer.wrap(packet);
                // originate time: the client's transmit time
                answer.putLong(24, answer.getLong(40));
                answer.put(0, (byte) 0x1C).put(1, (byte) 1);
                for (int at : new int[]{32, 40}) {
                    answer.putInt(at, (int) (now / 1000 + SECONDS_1900_TO_1970));
                    answer.putInt(at + 4, (int) ((now % 1000) * (1L << 32) / 1000));
                }
                socket.send(new DatagramPacket(packet, packet.length, request.getSocketAddress()));
            } catch (IOException e) {
                // the socket was closed
            }
        }
    }
}
