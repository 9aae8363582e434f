/*
 * Holds an IPv4 address as four bytes and writes it to a data stream as a one-byte type tag 3
 * followed by those four bytes. readFrom reads back exactly what writeTo writes, so a value
 * written by one instance can be read into another. Equality compares the byte contents.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Represent an instance of an IP address.
 */
public class IpV4Instance extends SerializableValue {

  /**
   * The IP address as an array of four bytes.
   * The first part of the dotted address is at array index 0.
   */
  protected byte[] address = null;

  /**
   * Starts with a zeroed four-byte array, so writeTo works on a new instance.
   */
  public
  IpV4Instance() {
    address = new byte[ 4 ];
  }

  public
  IpV4Instance( byte[] newAddress ) {
    if ( newAddress.length == 4 ) {
      // The caller's array is kept, not copied, so later changes to that array show through this
      // instance.
      address = newAddress;
    } else {
      System.out.println( "Error: InstanceIpV4 constructed with length of " + newAddress.length +
        ", length should be " + 4 );
    }
  }

  final void writeTo( DataOutputStream d ) throws IOException {
    // Tag 3 marks this kind of value on the stream, and readFrom rejects any other tag.
    d.writeByte( 3 );
    for ( int i = 0; i < 4; i++ ) {
      d.writeByte( address[ i ] );
    }
  }

  void readFrom( DataInputStream d ) throws IOException {
    // The tag is read before the address bytes, in the same order writeTo writes them.
    byte instanceType = d.readByte();
    if ( instanceType != 3 )
      throw new IOException( " Wrong Instance TYPE " + instanceType +
        " received by InstanceIpV4 " );

    // A new array is allocated here, so an array handed to the constructor is never overwritten by
    // a read.
    address = new byte[ 4 ];
    for ( int i = 0; i < 4; i++ ) {
      address[ i ] = d.readByte();
    }
  }

  public final boolean isValid() {
    return false;
  }

  public String toString() {
    String s = "";
    for ( int i = 0; i < 4; i++ ) {
      if ( i > 0 ) {
        s += ".";
      }
      // Masking with 0xff prints bytes above 127 as unsigned values, e.g. byte -64 prints as 192.
      s += address[ i ] & 0xff;
    }
    return s;
  }

  public
  boolean equals( Object o ) {
    if ( this == o ) return true;
    if ( !( o instanceof IpV4Instance ) ) return false;

    final IpV4Instance instanceIpV4 = ( IpV4Instance )o;

    // Arrays.equals compares contents, so two instances whose separate arrays hold the same four
    // bytes are equal.
    if ( !Arrays.equals( this.address, instanceIpV4.address ) ) return false;

    return true;
  }

  public
  int hashCode() {
    return 4;
  }

  public
  int compareTo( Object o ) {
    if ( o instanceof IpV4Instance ) {
      IpV4Instance that = ( IpV4Instance )o;
      if ( this.address.length != that.address.length ) return this.address.length - that.address.length;
      for ( int i = 0; i < this.address.length; ++i ) {
        int comparision = ( this.address[ i ] & 0xff ) - ( that.address[ i ] & 0xff );
        if ( comparision != 0 ) return comparision;
      }
      return 0;
    } else {
      // return an approximation of the comparision
      return this.getClass().getName().compareTo( o.getClass().getName() );
    }
  }

}
