-- Creates the database wmsdb and the user that db.properties names; run as the MariaDB root user.
CREATE DATABASE IF NOT EXISTS wmsdb DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'wms'@'%' IDENTIFIED BY 'wms';
GRANT ALL PRIVILEGES ON wmsdb.* TO 'wms'@'%';
