<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the settings document of a backup (ConfigDocument: Terminal, its PhysicalComponent and Interface elements) into HTML. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:template match="Terminal">
    <html><body>
      <table border="1">
        <tr><th>Component</th><th>Context</th><th>Software</th><th>Firmware</th></tr>
        <xsl:for-each select="PhysicalComponent">
          <tr><td><xsl:value-of select="@description"/></td><td><xsl:value-of select="@context"/></td>
            <td><xsl:value-of select="Software/@active"/> / <xsl:value-of select="Software/@inactive"/></td>
            <td><xsl:value-of select="Firmware/@active"/> / <xsl:value-of select="Firmware/@inactive"/></td></tr>
        </xsl:for-each>
      </table>
      <table border="1">
        <tr><th>Interface</th><th>Address</th><th>Mask</th></tr>
        <xsl:for-each select="Interface">
          <tr><td><xsl:value-of select="@type"/></td><td><xsl:value-of select="@address"/></td><td><xsl:value-of select="@mask"/></td></tr>
        </xsl:for-each>
      </table>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
