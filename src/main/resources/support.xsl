<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns one SupportArea of support.xml into the HTML of its tab. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:template match="SupportArea">
    <html><body>
      <h3><xsl:value-of select="Title"/></h3>
      <xsl:for-each select="Line"><p><xsl:value-of select="."/></p></xsl:for-each>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
